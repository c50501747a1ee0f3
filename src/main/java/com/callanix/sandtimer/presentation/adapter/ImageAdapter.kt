/*
 * RecyclerView adapter that shows theme preview images, loading each one with Glide from BASEURL
 * plus the stored relative path. The caller supplies the paths through setList, which does not
 * refresh the view by itself.
 */
package com.callanix.sandtimer.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.callanix.sandtimer.databinding.ItemThemePreviewBinding
import com.callanix.sandtimer.presentation.ui.util.BASEURL

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageAdapterViewHolder>() {

    private val imageList: ArrayList<String> = ArrayList()

    /**
     * Paths are stored as given and must be relative to BASEURL.
     */
    fun setList(images: List<String>) {
        imageList.clear()
        imageList.addAll(images)
    }

    inner class ImageAdapterViewHolder(val binding: ItemThemePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(image:String) {
            // Glide ties the request to the item's context. When a recycled row is bound again,
            // the new load into the same ImageView replaces the old one, so earlier images do not
            // show in the reused row.
            Glide
                .with(itemView.context)
                .load(BASEURL + image)
                .into(binding.previewImage)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageAdapterViewHolder {
        val binding = ItemThemePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageAdapterViewHolder, position: Int) {
        holder.bind(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

}

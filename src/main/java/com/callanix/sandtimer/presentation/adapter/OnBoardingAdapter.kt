/*
 * Feeds onboarding pages to a RecyclerView, binding the image resource, title and description of
 * each OnBoardingItem into one page layout. The caller supplies the pages through setList, and the
 * row count and order follow that list exactly.
 */
package com.callanix.sandtimer.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.data.model.OnBoardingItem
import com.callanix.sandtimer.databinding.ListOnboardingBinding

class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder>() {

    private val onBoardingList: ArrayList<OnBoardingItem> = ArrayList()

    /**
     * Replaces the pages in place and sends no change notification, so the new pages show only
     * after a layout pass or a notify call made elsewhere.
     */
    fun setList(onBoardingItems: List<OnBoardingItem>) {
        onBoardingList.clear()
        onBoardingList.addAll(onBoardingItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val binding =
            ListOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnBoardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        holder.bind(onBoardingList[position])
    }

    override fun getItemCount(): Int {
        return onBoardingList.size
    }

    inner class OnBoardingViewHolder(val binding: ListOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is overwritten on each bind, so a recycled page never keeps the text or image
         * of an earlier item.
         */
        fun bind(onBoardingItem: OnBoardingItem) {
            binding.ivOnboarding.setImageResource(onBoardingItem.image)
            binding.tvOnboardingTitle.text = onBoardingItem.title
            binding.tvOnboardingContent.text = onBoardingItem.description
        }
    }
}

/*
 * Lists ringtones by name, puts a tick beside the chosen one and reports taps to an optional
 * listener. The chosen index is held in currentSong and moves through setValue or a tap, and each
 * change redraws all rows. Every bind parses the tick color string given to setAlarmTickColor, so
 * a value that Color.parseColor accepts must be set before any rows show.
 */
package com.callanix.sandtimer.presentation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.data.repository.datasource.ringtone.Ringtone
import com.callanix.sandtimer.databinding.RingListLayoutBinding
import com.callanix.sandtimer.presentation.utils.ConfigManager

class RingAdapter : RecyclerView.Adapter<RingAdapter.RingAdapterViewHolder>() {

    private val ringtoneList: ArrayList<Ringtone> = ArrayList()
    /**
     * This is evaluated when the adapter is built, while the list is still empty, so it starts at
     * -1 and no row shows a tick until setValue runs or a row is tapped.
     */
    private var currentSong = ringtoneList.size.minus(1)
    private var alarmTickColor = ""

    fun setList(ringtones: List<Ringtone>) {
        ringtoneList.clear()
        ringtoneList.addAll(ringtones)
    }

    fun setValue(currentSongValue: Int) {
        currentSong = currentSongValue
        notifyDataSetChanged()
    }

    fun setAlarmTickColor(color: String) {
        alarmTickColor = color
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingAdapterViewHolder {
        val binding =
            RingListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RingAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RingAdapterViewHolder, position: Int) {
        holder.bind(ringtoneList[position])
    }

    override fun getItemCount(): Int {
        return ringtoneList.size
    }

    /**
     * Receives the position of the tapped row; when this is null, a tap still moves the tick.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }

    inner class RingAdapterViewHolder(val binding: RingListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ringtone: Ringtone) {
            binding.ringtoneName.text = ringtone.name
            binding.ringtoneName.typeface = ConfigManager.getFont()
            if (layoutPosition == currentSong) {
                binding.tick.visibility = View.VISIBLE
            } else {
                binding.tick.visibility = View.INVISIBLE
            }
            binding.tick.imageTintList = ColorStateList.valueOf(
                Color.parseColor(alarmTickColor)
            )
            // The listener gets the tapped position before currentSong changes, so it runs while
            // the old index is still stored; tapping the row that is already chosen still fires
            // it.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(layoutPosition)
                currentSong = layoutPosition
                notifyDataSetChanged()
            }

        }
    }

}

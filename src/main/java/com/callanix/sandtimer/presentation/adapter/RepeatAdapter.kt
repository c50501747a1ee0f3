/*
 * Shows a single-choice list of strings. The selected row gets a tick and colors from a
 * ClockConfig, and every other row gets white with black text. The selected index lives in
 * currentRepeat and changes through setCurrentValue or a tap, and both redraw every row.
 * setClockConfig must run before rows are bound, because each bind parses colors from it.
 */
package com.callanix.sandtimer.presentation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.databinding.RepeatListLayoutBinding
import com.callanix.sandtimer.presentation.utils.ConfigManager

class RepeatAdapter : RecyclerView.Adapter<RepeatAdapter.RepeatAdapterViewHolder>() {

    private val audioList: ArrayList<String> = ArrayList()
    /**
     * Index of the highlighted row. At 0 the first row is highlighted until this changes, and an
     * index outside the list highlights no row.
     */
    private var currentRepeat = 0
    private lateinit var clockConfig: ClockConfig

    fun setList(audios: List<String>) {
        audioList.clear()
        audioList.addAll(audios)
    }

    /**
     * Redraws the whole list, because both the old and the new selected rows must change their
     * look.
     */
    fun setCurrentValue(value: Int) {
        currentRepeat = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatAdapterViewHolder {
        val binding =
            RepeatListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepeatAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RepeatAdapterViewHolder, position: Int) {
        holder.bind(audioList[position])
    }

    override fun getItemCount(): Int {
        return audioList.size
    }

    fun setClockConfig(clockConfig: ClockConfig) {
        this.clockConfig = clockConfig
    }

    inner class RepeatAdapterViewHolder(val binding: RepeatListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(audio: String) {
            binding.ringtoneName.text = audio
            binding.ringtoneName.typeface = ConfigManager.getFont()
            if (position == currentRepeat) {
                binding.ringtoneName.setTextColor(Color.parseColor(clockConfig.day_color_alarm))
                binding.tick.visibility = View.VISIBLE
                binding.root.setBackgroundColor(Color.parseColor(clockConfig.day_background_color_alarm))
            } else {
                binding.root.setBackgroundColor(itemView.context.getColor(R.color.white))
                binding.ringtoneName.setTextColor(itemView.context.getColor(R.color.black))
                binding.tick.visibility = View.INVISIBLE
            }
            // The tick is tinted on every row, including hidden ones, so it already has the right
            // color when it becomes visible.
            binding.tick.imageTintList = ColorStateList.valueOf(
                Color.parseColor(clockConfig.day_tick_color_alarm)
            )
            // A tap only updates the local index and redraws the list; no listener is told of the
            // choice.
            binding.root.setOnClickListener {
                currentRepeat = layoutPosition
                notifyDataSetChanged()
            }
        }
    }

}

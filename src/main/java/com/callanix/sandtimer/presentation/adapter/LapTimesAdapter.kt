/*
 * Shows a list of lap durations as cards, each labelled with its row number and its time in hours,
 * minutes and seconds. The caller fills the rows with setList and must pass a ClockConfig to
 * setClockConfig before any row is bound, because every bind reads the background image, font and
 * text color from it. Each bind restyles the whole card, so a recycled card keeps nothing from an
 * earlier lap.
 */
package com.callanix.sandtimer.presentation.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.model.LapTime
import com.callanix.sandtimer.databinding.ItemLapBinding
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock

class LapTimesAdapter : RecyclerView.Adapter<LapTimesAdapter.LapTimesAdapterViewHolder>() {

    /**
     * Set only through setClockConfig; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clockConfig: ClockConfig
    private val lapTimeList = ArrayList<LapTime>()

    /**
     * Replaces the rows in place without sending a change notification, so the new rows appear
     * only after a later notify call or layout pass.
     */
    fun setList(laps: List<LapTime>) {
        lapTimeList.clear()
        lapTimeList.addAll(laps)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LapTimesAdapterViewHolder {
        val binding = ItemLapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LapTimesAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LapTimesAdapterViewHolder, position: Int) {
        holder.bind(lapTimeList[position])
    }

    override fun getItemCount(): Int {
        return lapTimeList.size
    }

    fun setClockConfig(clockConfig: ClockConfig) {
        this.clockConfig = clockConfig
    }

    inner class LapTimesAdapterViewHolder(val binding: ItemLapBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(lapTime: LapTime) {
            binding.cardView.background = Drawable.createFromPath(
                Uri.fromFile(getUpperImageWorldClock(itemView.context,
                    clockConfig.lap_list_stopwatch
                )).path
            )
            // A null style falls back to the default font from the no-argument getFont.
            val font = if (clockConfig.stopwatch_list_font_style != null) {
                ConfigManager.getFont(clockConfig.stopwatch_list_font_style!!, itemView.context)
            } else {
                ConfigManager.getFont()
            }

            binding.time.typeface = font
            binding.lapNumber.typeface = font

            binding.time.setTextColor(Color.parseColor(clockConfig.lap_list_txt_stopwatch))
            binding.lapNumber.setTextColor(Color.parseColor(clockConfig.lap_list_txt_stopwatch))

            val formattedTime = formatTime(lapTime.duration)
            // The label comes from the row position, not from the LapTime, so the first row always
            // reads LAP 1.
            binding.lapNumber.text = "LAP ${adapterPosition + 1}"
            binding.time.text = formattedTime
        }

        // Duration is in seconds; formatted as HH:MM:SS
        private fun formatTime(duration: Long): String {
            // For 3725 seconds: 3725 / 3600 gives 1 hour, 125 / 60 gives 2 minutes and 3725 % 60
            // gives 5 seconds, so the text is 01:02:05; 100 hours or more print with more than two
            // digits.
            val hours = (duration / 3600).toInt()
            val minutes = ((duration % 3600) / 60).toInt()
            val seconds = (duration % 60).toInt()
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }


}

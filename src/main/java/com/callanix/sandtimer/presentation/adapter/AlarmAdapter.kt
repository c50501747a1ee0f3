/*
 * RecyclerView adapter that draws each alarm as a themed card and reports taps and switch toggles
 * to callbacks set by the caller. All colours, the font and the card image come from one
 * ClockConfig, so setClockConfig must run before the first bind. Each bind builds fresh switch
 * drawables and turns the stored time into a 12-hour clock plus an AM/PM marker. setList only
 * replaces the backing list, so the caller decides when the view redraws.
 */
package com.callanix.sandtimer.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.databinding.ItemAlarmBinding
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class AlarmAdapter :
    RecyclerView.Adapter<AlarmAdapter.AlarmAdapterViewHolder>() {

    /**
     * Backing list that getItem, onBindViewHolder and getItemCount all read; setList changes it in
     * place.
     */
    private val alarmList: ArrayList<Alarm> = ArrayList()
    private var onSetAlarmOnOffListener: ((Boolean, Alarm) -> Unit)?= null
    private var onItemClickListener: ((Alarm)-> Unit)?= null
    /**
     * lateinit, so binding a row before setClockConfig throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clockConfig: ClockConfig

    /**
     * Clears and refills the list but sends no change notification.
     */
    fun setList(alarms: List<Alarm>) {
        alarmList.clear()
        alarmList.addAll(alarms)
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the current list.
     */
    fun getItem(position: Int): Alarm {
        return alarmList[position]
    }

    inner class AlarmAdapterViewHolder(val binding: ItemAlarmBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(alarm: Alarm) {
            // Uses the configured alarm-list font when one is set, otherwise the default from
            // ConfigManager.
            val font: Typeface =
                if (clockConfig.alarm_list_font_style != null) {
                    ConfigManager.getFont(clockConfig.alarm_list_font_style!!, itemView.context)
                } else {
                    ConfigManager.getFont()
                }


            // Loads the card background from the image file picked for alarm_card_color;
            // createFromPath returns null if the file cannot be decoded, and the card is then left
            // with no background.
            binding.cardView.background = Drawable.createFromPath(Uri.fromFile(
                getUpperImageWorldClock(
                    itemView.context,
                    clockConfig.alarm_card_color,
                )
            ).path)
            binding.onOFFSwitch.thumbDrawable = createCustomDrawable(itemView.context)
            binding.onOFFSwitch.trackDrawable = createCustomDrawableTrack(itemView.context)

            binding.title.typeface = font
            binding.timeInDigit.typeface = font
            binding.amPm.typeface = font

            // All four text views share one colour string; Color.parseColor throws
            // IllegalArgumentException if it is not a valid colour.
            binding.title.setTextColor(Color.parseColor(clockConfig.format_time_two_color_alarm))
            binding.timeInDigit.setTextColor(Color.parseColor(clockConfig.format_time_two_color_alarm))
            binding.amPm.setTextColor(Color.parseColor(clockConfig.format_time_two_color_alarm))
            binding.time.setTextColor(Color.parseColor(clockConfig.format_time_two_color_alarm))

            binding.title.text = alarm.title
            // Expects the string form of alarm.time to be "HH:mm". For example, "14:05" shows as
            // "02:05" here and as the locale's PM marker on the next line.
            binding.timeInDigit.text = convertTo12HourFormat(alarm.time.toString())
            binding.amPm.text = convertTo12HourFormatA(alarm.time.toString())
            // Comparing with true leaves the switch off unless isEnabled is exactly true.
            binding.onOFFSwitch.isChecked = alarm.isEnabled == true


            // The listener field is read when the tap happens, so a listener set after binding
            // still works.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(alarm)
            }

            // By the time this runs, CompoundButton has already toggled itself, so isChecked is
            // the state the user just chose.
            binding.onOFFSwitch.setOnClickListener {
                onSetAlarmOnOffListener?.invoke(binding.onOFFSwitch.isChecked,alarm)
            }
        }

        /**
         * Track is a 40x20 dp rounded bar whose colour depends on the checked state.
         */
        private fun createCustomDrawableTrack(context: Context): Drawable {
            val stateListDrawable = StateListDrawable()

            val selectedDrawable = GradientDrawable().apply {
                cornerRadius = dpToPx(context, 15f).toFloat()
                setSize(dpToPx(context, 40f), dpToPx(context, 20f))
                setColor(
                    Color.parseColor(
                        clockConfig.alarm_switch_selected_track_color
                    )
                )
            }

            val unselectedDrawable = GradientDrawable().apply {
                cornerRadius = dpToPx(context, 15f).toFloat()
                setSize(dpToPx(context, 40f), dpToPx(context, 20f))
                setColor(
                    Color.parseColor(
                        clockConfig.alarm_switch_unselected_track_color
                    )
                )
            }

            // States are matched in the order they were added, so checked rows take the selected
            // colour and every other row falls to the not-checked entry.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_checked), unselectedDrawable)
            return stateListDrawable
        }

        /**
         * Thumb is a 20 dp rounded knob. Its fill uses the thumb colour, and its 2 dp border uses
         * the matching track colour so the edge blends into the track.
         */
        private fun createCustomDrawable(context: Context): Drawable {
            val stateListDrawable = StateListDrawable()
            val color = Color.parseColor(clockConfig.alarm_switch_selected_thumb_color)
            val color2 = Color.parseColor(clockConfig.alarm_switch_unselected_thumb_color)

            // FOR IS ON
            val selectedDrawable = GradientDrawable()
            selectedDrawable.cornerRadius = dpToPx(context, 15f).toFloat()
            val strokeWidth = dpToPx(context, 2f) // 2dp converted to pixels based on device density
            selectedDrawable.setStroke(strokeWidth,
                Color.parseColor(
                    clockConfig.alarm_switch_selected_track_color
                ))
            selectedDrawable.gradientType =
                GradientDrawable.LINEAR_GRADIENT // Linear Gradient Space
            selectedDrawable.orientation =
                GradientDrawable.Orientation.BOTTOM_TOP // Vertical Gradient

            // Colors for Gradient
            selectedDrawable.colors = intArrayOf(color, color)
            selectedDrawable.setSize(dpToPx(context, 20f), dpToPx(context, 20f))

            //FOR IS OFF
            val unselectedDrawable = GradientDrawable()
            unselectedDrawable.cornerRadius = dpToPx(context, 15f).toFloat()
            val strokeWidth1 = dpToPx(context, 2f) // 2dp converted to pixels based on device density
            unselectedDrawable.setStroke(strokeWidth1, Color.parseColor(clockConfig.alarm_switch_unselected_track_color))
            unselectedDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT // Linear Gradient Space
            unselectedDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP // Vertical Gradient

            // Colors for Gradient
            unselectedDrawable.colors = intArrayOf(color2, color2)
            unselectedDrawable.setSize(dpToPx(context, 20f), dpToPx(context, 20f))

            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_checked), unselectedDrawable)
            return stateListDrawable
        }

        /**
         * Converts dp to pixels with the screen density and truncates. For example, 15 dp at
         * density 2.625 is 39.375, which becomes 39 px.
         */
        private fun dpToPx(context: Context, dp: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
            ).toInt()
        }

        /**
         * Returns the hour and minute on a 12-hour clock, or the literal "Invalid time format" if
         * parsing fails; the AM/PM part comes from convertTo12HourFormatA.
         */
        private fun convertTo12HourFormat(time24Hour: String): String {
            val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val outputFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
            return try {
                val date = inputFormat.parse(time24Hour)
                outputFormat.format(date)
            } catch (e: ParseException) {
                "Invalid time format"
            }
        }

        /**
         * Same parse as above, but the output is only the locale's AM/PM marker, so "09:30" gives
         * AM and "21:30" gives PM.
         */
        private fun convertTo12HourFormatA(time24Hour: String): String {
            val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val outputFormat = SimpleDateFormat("a", Locale.getDefault())
            return try {
                val date = inputFormat.parse(time24Hour)
                outputFormat.format(date)
            } catch (e: ParseException) {
                "Invalid time format"
            }
        }

    }


    /**
     * Inflates without attaching to the parent; RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmAdapterViewHolder {
        val binding = ItemAlarmBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlarmAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmAdapterViewHolder, position: Int) {
        holder.bind(alarmList[position])
    }

    override fun getItemCount(): Int {
        return alarmList.size
    }

    /**
     * Must be called before any row is bound.
     */
    fun setClockConfig(clockConfig: ClockConfig){
        this.clockConfig=clockConfig
    }

    /**
     * Callback receives the new checked state and the alarm whose switch was tapped.
     */
    fun setOnAlarmOnOffListener(listener: (Boolean, Alarm)-> Unit){
        this.onSetAlarmOnOffListener=listener
    }

    fun setOnItemClickListener(listener: (Alarm)-> Unit){
        this.onItemClickListener=listener
    }
}

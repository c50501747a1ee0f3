/*
 * Builds a 24-hour time entry from two NumberPickers laid out in a row with a colon between them.
 * The hour and minute properties read and write the pickers directly, and setTime sets both. init
 * fixes the ranges and the two-digit format, then seeds both pickers with the current time.
 */
package com.callanix.sandtimer.presentation.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

/**
 * Hour (0-23) and minute pickers side by side; starts at the current time.
 */
class CustomTimePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)

    var hour: Int
        get() = hourPicker.value
        set(value) {
            hourPicker.value = value
        }

    var minute: Int
        get() = minutePicker.value
        set(value) {
            minutePicker.value = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        // Pads single digits, so 7 shows as 07.
        val twoDigits = NumberPicker.Formatter { String.format("%02d", it) }
        hourPicker.setFormatter(twoDigits)
        minutePicker.setFormatter(twoDigits)
        addView(hourPicker)
        addView(TextView(context).apply { text = ":" })
        addView(minutePicker)
        val now = Calendar.getInstance()
        // HOUR_OF_DAY keeps the value within the 0-23 range, so 3 pm gives 15.
        setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
    }

    fun setTime(hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
    }
}

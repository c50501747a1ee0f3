/*
 * Shows a full-screen clock styled from the loaded clock configuration and refreshes it once a
 * second. onAttachedToWindow inflates the layout, runs configure to apply backgrounds, fonts,
 * sizes, colors and spacing, reads the device's 24-hour setting, and starts clockRunnable on a
 * Handler. Each tick formats the current time, splits it with formatText, fills in the seconds,
 * AM/PM marker and date, then schedules itself again. onDestroy logs an event and removes pending
 * callbacks so the loop stops. configure must run before the first tick because formatText reads
 * clockConfigs.
 */
package com.callanix.sandtimer.presentation.ui.lockScreen

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.databinding.FragmentScreenSaverBinding
import com.callanix.sandtimer.presentation.utils.AFUtils
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.dpToPx
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import com.callanix.sandtimer.presentation.utils.getWorldClockBg
import meow.bottomnavigation.updateLayoutParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LockScreenActivity : AppCompatActivity() {
    private lateinit var clockConfigs: ClockConfig
    private var handler: Handler? = null
    private var is24 = false
    var timeFormat: SimpleDateFormat = SimpleDateFormat("hhmm", Locale.getDefault())
    var timeFormat24: SimpleDateFormat = SimpleDateFormat("HHmm", Locale.getDefault())
    var dateFormat: SimpleDateFormat = SimpleDateFormat("E dd MMM, yyyy", Locale.getDefault())
    /**
     * Self-rescheduling tick that updates every clock view from a fresh Date() and reposts itself
     * 1000 ms later, so it keeps running until the handler drops it or becomes null.
     */
    private val clockRunnable: Runnable = object : Runnable {
        override fun run() {
            // At 21:05 the 24-hour label is "2105" and the 12-hour label is "0905". Both are four
            // characters, which is the length formatText slices.
            val label: String = if (is24) timeFormat24.format(Date()) else timeFormat.format(
                Date()
            ).uppercase(Locale.ROOT)

            binding.currentTime.text = formatText(label)
            binding.currentTimeSec.text =
                SimpleDateFormat("ss", Locale.getDefault()).format(Date())
            // The AM/PM marker gets its own view and is filled on every tick, in 24-hour mode as
            // well.
            binding.currentTimeAm.text = SimpleDateFormat("aa", Locale.getDefault()).format(Date())
            binding.currentDate.text = dateFormat.format(Date())
            handler?.postDelayed(this, 1000)
        }
    }
    private lateinit var binding: FragmentScreenSaverBinding
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        wakeScreen()
    }

    override fun onAttachedToWindow() {
        // The layout is inflated here rather than in onCreate. binding is lateinit, so configure
        // and clockRunnable must not run before this line.
        binding = FragmentScreenSaverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configure()
        // Read on each attach, so the choice between timeFormat24 and timeFormat follows the
        // device setting at that moment.
        is24 = DateFormat.is24HourFormat(this)
        handler = Handler()
        // post runs the first tick right away on the main thread instead of waiting a second.
        handler!!.post(clockRunnable)
    }

    private fun wakeScreen() {
        window.addFlags(0)
    }

    private fun configure() {
        // The config must be loaded first: a restarted ScreenMonitorService opens this screen alone.
        ConfigManager.loadConfig(this)
        clockConfigs = ConfigManager.clockConfigs
        // Comparing with true makes a null isHorizontal count as the vertical layout.
        if (clockConfigs.isHorizontal == true) {
            clockConfigs.always_on_time_bg?.let {
                binding.constraintLayout.background = Drawable.createFromPath(
                    Uri.fromFile(getUpperImageWorldClock(this, it)).path
                )
            }
        }
        // Color strings from the config must be in a form Color.parseColor accepts, such as
        // "#RRGGBB", or the call throws IllegalArgumentException.
        binding.cancel.imageTintList=ColorStateList.valueOf(Color.parseColor(clockConfigs.always_on_close_color))
        binding.alwaysOnBg.setImageURI(
            Uri.fromFile(
                getWorldClockBg(
                    this,
                    clockConfigs.bg_name
                )
            )
        )

        binding.cancel.setOnClickListener {
            finish()
        }

        binding.currentDate.typeface = ConfigManager.getFont(clockConfigs.always_on_font_primary, this)
        binding.currentTime.typeface = ConfigManager.getFont(clockConfigs.always_on_font_secondary, this)
        binding.currentTimeAm.typeface = ConfigManager.getFont(clockConfigs.always_on_font_secondary, this)
        binding.currentTimeSec.typeface = ConfigManager.getFont(clockConfigs.always_on_font_secondary, this)

        // TextView.textSize is set in scaled pixels (sp).
        binding.currentDate.textSize = clockConfigs.text_size_always_date.toFloat()
        binding.currentTime.textSize = clockConfigs.text_size_always_main.toFloat()
        binding.currentTimeAm.textSize = clockConfigs.text_size_always_sec.toFloat()
        binding.currentTimeSec.textSize = clockConfigs.text_size_always_sec.toFloat()

        // The date color falls back to the primary font color when no date color is configured.
        binding.currentDate.setTextColor(
            Color.parseColor(
                clockConfigs.always_on_font_date_color ?: clockConfigs.always_on_font_primary_color
            )
        )
        binding.currentTime.setTextColor(Color.parseColor((clockConfigs.always_on_font_primary_color)))
        // The configured dp value is added as extra spacing, and the multiplier 1f leaves the
        // font's own spacing unchanged.
        binding.currentTime.setLineSpacing(dpToPx(this, clockConfigs.line_spacing).toFloat(), 1f)

        if (clockConfigs.line_height != null) {
            val height = clockConfigs.line_height!!
            // The lineHeight setter exists only from API 28, so older devices ignore line_height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.currentTime.lineHeight = dpToPx(this, height)
            }
        }
        // When the config leaves font padding unset, padding stays included.
        binding.currentTime.includeFontPadding = clockConfigs.include_font_padding ?: true

        binding.currentTimeAm.setTextColor(
            Color.parseColor(
                clockConfigs.always_on_font_am_color
                    ?: clockConfigs.always_on_font_primary_color
            )
        )
        binding.currentTimeSec.setTextColor(Color.parseColor((clockConfigs.always_on_font_secondary_color)))

        // Bottom padding lifts the seconds text by margin_bottom_alarm dp relative to its
        // constraints.
        binding.currentTimeSec.setPadding(
            0,
            0,
            0,
            dpToPx(this, clockConfigs.margin_bottom_alarm)
        )

        // The vertical bias is changed only when the config provides one.
        if (clockConfigs.text_vertical_bias_main != null)

            binding.constraintLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias =
                    clockConfigs.text_vertical_bias_main!!
            }
    }

    // Splits the four-digit time into hours and minutes, joined by a colon or a line break
    fun formatText(time: String): SpannableStringBuilder {
        // Expects at least four characters. For "2105", part1 is "21" and part2 is "05". A shorter
        // label makes substring throw.
        val part1Style =
            SpannableString(time.substring(0, 2))
        val part2Style =
            SpannableString(time.substring(2, 4))
        val builder = SpannableStringBuilder()
        builder.append(part1Style)
        // The horizontal layout gives "21:05". Otherwise hours and minutes sit on two lines.
        if (clockConfigs.isHorizontal == true) {
            builder.append(":")
        }
        else
            builder.append("\n")
        builder.append(part2Style)
        return builder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the event before the clock loop is torn down.
        AFUtils.sendAfLogEvent(this, "always_tab", AFUtils.eventValues("theme","Retro destroy"))
        // Removing the callbacks stops queued ticks. Setting handler to null makes a tick already
        // running skip its repost, because it calls postDelayed through handler?.
        handler?.removeCallbacks(clockRunnable)
        handler = null
        finish()
    }
}

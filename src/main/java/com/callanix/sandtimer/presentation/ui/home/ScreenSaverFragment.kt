/*
 * Shows a full-screen clock with hours and minutes, seconds, an AM/PM marker and the date, all
 * styled from the shared clock configuration. onStart applies that configuration through
 * configure, wires the close button to the bottom-bar visibility and starts the entry animations.
 * onResume reads the system 12/24-hour setting and starts a Handler loop in which clockRunnable
 * redraws every text once per second. onPause and onDestroyView stop that loop. configure has to
 * run before the first tick, because formatText reads clockConfigs.
 */
package com.callanix.sandtimer.presentation.ui.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.databinding.FragmentScreenSaverBinding
import com.callanix.sandtimer.presentation.ui.util.AnimUtil
import com.callanix.sandtimer.presentation.utils.AFUtils
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.dpToPx
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import com.callanix.sandtimer.presentation.utils.getWorldClockBg
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import meow.bottomnavigation.updateLayoutParams

class ScreenSaverFragment : Fragment() {
    /**
     * Both time patterns give four digits, hours then minutes, which formatText relies on; for
     * example 9:05 PM gives "0905" here and "2105" with the 24-hour pattern.
     */
    var timeFormat: SimpleDateFormat =
        SimpleDateFormat("hhmm", Locale.getDefault())
    var timeFormat24: SimpleDateFormat =
        SimpleDateFormat("HHmm", Locale.getDefault())
    var dateFormat: SimpleDateFormat =
        SimpleDateFormat("E dd MMM, yyyy", Locale.getDefault())

    /**
     * Set in onCreateView; clockRunnable, configure and the click and observer callbacks all write
     * to its views.
     */
    private lateinit var binding: FragmentScreenSaverBinding
    /**
     * Assigned in configure; calling formatText before onStart throws because this lateinit is
     * still unset.
     */
    lateinit var clockConfigs: ClockConfig
    private lateinit var themeViewModel: HomeViewModel
    /**
     * Read again on each resume, so a change to the system clock setting shows after the screen
     * comes back.
     */
    private var is24 = false
    /**
     * Non-null only between onResume and onPause; the runnable reposts itself through it, so
     * setting it to null ends the loop.
     */
    private var handler: Handler? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScreenSaverBinding.inflate(inflater)
        // Paired with the "Retro destroy" event sent from onDestroyView.
        AFUtils.sendAfLogEvent(requireContext(), "always_tab", AFUtils.eventValues("theme", "Retro"))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        configure()
        // The cast assumes the host activity is a HomeActivity; any other host throws
        // ClassCastException here.
        themeViewModel = (activity as HomeActivity).viewModel
        binding.cancel.setOnClickListener {
            findNavController().navigate(R.id.alarmFragment)
            binding.cancel.visibility = View.GONE
        }
        // The close button is shown only while the bottom bar is hidden, and is hidden again once
        // the bar returns. The observer of an earlier start is removed first.
        themeViewModel.isBottomVisible.removeObservers(viewLifecycleOwner)
        themeViewModel.isBottomVisible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                binding.cancel.visibility = View.GONE
            } else {
                binding.cancel.visibility = View.VISIBLE
            }
        }
        context?.let { AnimUtil.animateLeftToRight(binding.currentTime, it) }
        context?.let { AnimUtil.animateRightToLeft(binding.currentTimeSec, it) }
        context?.let { AnimUtil.animateTopIn(binding.currentDate, it) }
        context?.let { AnimUtil.animateBottomIn(binding.currentTimeAm, it) }
    }

    /**
     * Needs at least four characters or substring throws; "2105" becomes "21:05" in horizontal
     * layout and "21", a line break, "05" otherwise.
     */
    fun formatText(time: String): SpannableStringBuilder {
        val time1 = time.substring(0, 2)
        val time1Spannable = SpannableString(time1)

        val time2 = time.substring(2, 4)
        val time2Spannable = SpannableString(time2)

        val builder = SpannableStringBuilder()
        builder.append(time1Spannable)
        if (clockConfigs.isHorizontal == true) {
            builder.append(":")
        } else {
            builder.append("\n")
        }
        builder.append(time2Spannable)

        return builder
    }

    private fun configure() {
        clockConfigs = ConfigManager.clockConfigs
        // The background image is applied only for the horizontal layout and only when an image
        // name is configured.
        if (clockConfigs.isHorizontal == true) {
            if (clockConfigs.always_on_time_bg != null) {
                binding.constraintLayout.background = Drawable.createFromPath(
                    Uri.fromFile(
                        getUpperImageWorldClock(
                            requireContext(), clockConfigs.always_on_time_bg!!
                        )
                    ).path
                )
            }
        }

        // Color.parseColor throws on a string it cannot read, so every color field used in
        // configure must be a valid color.
        binding.cancel.imageTintList =
            ColorStateList.valueOf(Color.parseColor(clockConfigs.always_on_close_color))


        binding.alwaysOnBg.setImageURI(
            Uri.fromFile(getWorldClockBg(requireContext(), clockConfigs.bg_name))
        )

        binding.currentDate.typeface = ConfigManager.getFont(
            clockConfigs.always_on_font_primary, requireContext()
        )

        binding.currentTime.typeface = ConfigManager.getFont(
            clockConfigs.always_on_font_secondary, requireContext()
        )
        binding.currentTimeAm.typeface = ConfigManager.getFont(
            clockConfigs.always_on_font_secondary, requireContext()
        )
        binding.currentTimeSec.typeface = ConfigManager.getFont(
            clockConfigs.always_on_font_secondary, requireContext()
        )


        binding.currentDate.textSize = clockConfigs.text_size_always_date.toFloat()
        binding.currentTime.textSize = clockConfigs.text_size_always_main.toFloat()
        binding.currentTimeAm.textSize = clockConfigs.text_size_always_sec.toFloat()
        binding.currentTimeSec.textSize = clockConfigs.text_size_always_sec.toFloat()

        // The date falls back to the primary color when no date color is set; the AM/PM text below
        // does the same.
        binding.currentDate.setTextColor(
            Color.parseColor(
                clockConfigs.always_on_font_date_color ?: clockConfigs.always_on_font_primary_color
            )
        )

        binding.currentTime.setTextColor(Color.parseColor(clockConfigs.always_on_font_primary_color))
        binding.currentTime.setLineSpacing(
            dpToPx(requireContext(), clockConfigs.line_spacing).toFloat(), 1.0f
        )
        val height = clockConfigs.line_height
        if (height != null) {
            // The lineHeight setter exists only from API 28, so older devices keep just the
            // spacing set by setLineSpacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.currentTime.lineHeight = dpToPx(requireContext(), height)
            }
        }
        // Font padding stays on unless the configuration turns it off.
        binding.currentTime.includeFontPadding = clockConfigs.include_font_padding ?: true
        binding.currentTimeAm.setTextColor(
            Color.parseColor(
                clockConfigs.always_on_font_am_color
                    ?: clockConfigs.always_on_font_primary_color
            )
        )
        binding.currentTimeSec.setTextColor(
            Color.parseColor(clockConfigs.always_on_font_secondary_color)
        )
        // Bottom padding lifts the seconds text by the configured margin, converted from dp.
        binding.currentTimeSec.setPadding(
            0, 0, 0, dpToPx(requireContext(), clockConfigs.margin_bottom_alarm)
        )

        // Without a configured bias, the layout keeps the vertical bias from its XML.
        val bias = clockConfigs.text_vertical_bias_main
        if (bias != null) {
            binding.constraintLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                it.verticalBias = bias
            }

        }
    }

    private val clockRunnable = object : Runnable {
        override fun run() {
            // Picks the pattern from is24, so a 12-hour device shows "0905" and a 24-hour device
            // shows "2105" for the same moment.
            val currentTimeText = if (is24) {
                timeFormat24.format(Date())
            } else {
                timeFormat.format(Date()).uppercase(Locale.getDefault())
            }
            binding.currentTime.text = formatText(currentTimeText)
            binding.currentTimeSec.text = SimpleDateFormat("ss", Locale.getDefault()).format(Date())
            binding.currentTimeAm.text = SimpleDateFormat("aa", Locale.getDefault()).format(Date())
            binding.currentDate.text = dateFormat.format(Date())
            // Reposts itself 1000 ms after each run; when handler is null the call is skipped and
            // the loop stops.
            handler?.postDelayed(this, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        is24 = DateFormat.is24HourFormat(context)
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // in onResume, so the runnable may touch views.
        handler = Handler()
        // post runs the first tick right away, so the texts fill in without a one-second wait.
        handler?.post(clockRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacks(clockRunnable)
        handler = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AFUtils.sendAfLogEvent(
            requireContext(), "always_tab", AFUtils.eventValues("theme", "Retro destroy")
        )
        // Removing callbacks again ensures no queued tick touches the binding after the view is
        // gone.
        handler?.removeCallbacks(clockRunnable)
        handler = null
    }
}

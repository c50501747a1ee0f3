/*
 * Shows a themed countdown timer whose remaining time, in seconds, is kept in `time` and handed to
 * `TimerService` as the "timeExtra" extra when the user starts it. While the fragment is started,
 * a receiver picks up "timerUpdated" broadcasts, copies their "timeExtra" back into `time` and
 * redraws the digits and buttons. The receiver, the click handlers and `updateTimerViews` share
 * `time` and `timerStarted`. `onStart` must run before any button press or redraw, because it runs
 * `configure`, which loads `clockConfigs`, and it creates `serviceIntent`.
 */
package com.callanix.sandtimer.presentation.ui.home

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.databinding.DialogTimePickerBinding
import com.callanix.sandtimer.databinding.FragmentTimerBinding
import com.callanix.sandtimer.presentation.notification.timer.TimerService
import com.callanix.sandtimer.presentation.ui.util.AnimUtil
import com.callanix.sandtimer.presentation.ui.util.clickTo
import com.callanix.sandtimer.presentation.utils.AFUtils
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.dpToPx
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import com.callanix.sandtimer.presentation.utils.getWorldClockBg

class TimerFragment : Fragment() {
    /**
     * Every broadcast marks the timer as running. A broadcast without the extra yields 0.0, which
     * `updateTimerViews` then turns back into the stopped state.
     */
    private val updateTime: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            time = (intent.getDoubleExtra("timeExtra", 0.0))
            timerStarted = true
            // Skips the redraw when the fragment is no longer attached, since `updateTimerViews`
            // calls `requireContext`.
            if (this@TimerFragment.context != null) {
                updateTimerViews()
            }
        }
    }

    /**
     * Assigned in `onCreateView`, so it must not be read before the view exists.
     */
    private lateinit var ui: FragmentTimerBinding

    /**
     * Remaining seconds. At 0.0 a tap on start opens the picker instead of starting.
     */
    var time: Double = 0.0
    /**
     * Chooses between pausing and starting in `startOrPauseTimer`, and between the pause and start
     * icons.
     */
    private var timerStarted = false
    /**
     * The same instance is used to start and to stop the service, so the extra put by `startTimer`
     * stays on it between runs.
     */
    private lateinit var serviceIntent: Intent
    private lateinit var clockConfigs: ClockConfig
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        ui = FragmentTimerBinding.inflate(inflater)
        AFUtils.sendAfLogEvent(
            requireContext(), "timer_tab", AFUtils.eventValues("theme", "Retro")
        )
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the start button and the card toggle the timer.
        ui.let {
            it.start.setOnClickListener {
                startOrPauseTimer()
            }
            it.progressCard.setOnClickListener {
                startOrPauseTimer()
            }
            it.cancel.setOnClickListener {
                stopResetTimer()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        context?.let { AnimUtil.animateLeftToRight(ui.progressCard, it) }
        configure()
        // Recreated on every start. Start and stop both use it to address the same service.
        serviceIntent = Intent(requireActivity().applicationContext, TimerService::class.java)
        // From API 33 a receiver flag is required, and this one registers the receiver as
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            context?.registerReceiver(
                updateTime, IntentFilter("timerUpdated"), Context.RECEIVER_EXPORTED
            )

        } else {
            context?.registerReceiver(
                updateTime, IntentFilter(
                    "timerUpdated"
                )
            )
        }

    }

    override fun onStop() {
        super.onStop()
        // Registered again by the next onStart.
        context?.unregisterReceiver(updateTime)
    }


    /**
     * Unlike pause, this clears `time`, so the next tap opens the picker.
     */
    private fun stopResetTimer() {
        requireActivity().stopService(serviceIntent)
        time = 0.0
        timerStarted = false
        updateTimerViews()
    }

    /**
     * For example, running gives a pause; stopped at 90.0 restarts with 90 seconds; stopped at 0.0
     * opens the picker.
     */
    private fun startOrPauseTimer() {
        when {
            timerStarted -> {
                 pauseTimer()
            }
            time > 0.0 -> {
                startTimer()
            }
            else -> {
                showTimePickerDialog()
            }
        }
    }


    /**
     * `time` keeps the last broadcast value, so the next start resumes from there.
     */
    private fun pauseTimer() {
        requireActivity().stopService(serviceIntent)
        timerStarted = false
        updateTimerViews()
    }

    /**
     * Views are not redrawn here. The pause icon and the cancel button appear with the first
     * broadcast that arrives.
     */
    private fun startTimer() {
        serviceIntent.putExtra("timeExtra", time)
        requireActivity().startService(serviceIntent)
        timerStarted = true
    }



    /**
     * Must run before `updateTimerViews` or the dialog, because both read `clockConfigs`.
     */
    private fun configure() {
        clockConfigs = ConfigManager.clockConfigs
        with(ui) {

            txtHours.typeface = ConfigManager.getFont()
            hour.typeface = ConfigManager.getFont()
            second.typeface = ConfigManager.getFont()
            minute.typeface = ConfigManager.getFont()
            txtSecond.typeface = ConfigManager.getFont()
            txtMinute.typeface = ConfigManager.getFont()
            dot1.typeface = ConfigManager.getFont()
            dot2.typeface = ConfigManager.getFont()
        }

        // `parseColor` throws if a configured color string is malformed.
        val timerColor = Color.parseColor(clockConfigs.format_time_one_color_timer)
        val timerColor2 = Color.parseColor(clockConfigs.format_time_two_color_timer)

        ui.hour.setTextColor(timerColor)
        ui.second.setTextColor(timerColor)
        ui.minute.setTextColor(timerColor)
        ui.dot1.setTextColor(timerColor)
        ui.dot2.setTextColor(timerColor)

        ui.txtMinute.setTextColor(timerColor2)
        ui.txtHours.setTextColor(timerColor2)
        ui.txtSecond.setTextColor(timerColor2)
        ui.progressCard.background =
            Drawable.createFromPath(Uri.fromFile(getUpperImageWorldClock(requireContext(), clockConfigs.timer_card_bg)).path)
        ui.cancel.setImageURI(
            Uri.fromFile(getUpperImageWorldClock(requireContext(),clockConfigs.del_bg))
        )
        ui.start.setImageURI(
            Uri.fromFile(getUpperImageWorldClock(requireContext(),clockConfigs.start_bg))
        )
        // Config values are in dp and are converted to pixels for layout params.
        val marginTopTimer = dpToPx(requireContext(), clockConfigs.margin_top_timer)
        val marginRightTimer = dpToPx(requireContext(), clockConfigs.margin_right_timer)
        val marginLeftTimer = dpToPx(requireContext(), clockConfigs.margin_left_timer)
        val scaleTypeTimer = clockConfigs.scale_type_timer
         val backgroundImageFile =
            requireContext().let {
                getWorldClockBg(it,clockConfigs.bg_name_timer)
            }
        val foregroundImageFile =
            requireContext().let { getUpperImageWorldClock(it, clockConfigs.timer_clock) }
        // The GIF is only used when no static foreground file is found.
        var foregroundImageFileGif = clockConfigs.timer_clock_upper_gif?.let {
            getUpperImageWorldClock(requireContext(), it)
        }
        // With no background file, the layout's default image stays.
        if(backgroundImageFile!=null){
            ui.setBg.setImageURI(Uri.fromFile(backgroundImageFile))
        }
        // Only 1 gives FIT_CENTER. Both 0 and any other value give CENTER_CROP.
        val scaleType = when (scaleTypeTimer) {
            0 -> {
                ImageView.ScaleType.CENTER_CROP

            }

            1 -> {
                ImageView.ScaleType.FIT_CENTER
            }
            else -> {
                ImageView.ScaleType.CENTER_CROP
            }
        }

        // Reads the theme's action bar height, in pixels, to use as a top offset.
        val typedValue = intArrayOf(android.R.attr.actionBarSize)
        val values = context?.obtainStyledAttributes(typedValue)
        val topOffset = values?.getDimension(0, 0f)?.toInt()
        values?.recycle()

        val imageParams: ConstraintLayout.LayoutParams =
            (ui.imageUpper.layoutParams as ConstraintLayout.LayoutParams)
        // A non-zero configured top margin is replaced by the action bar height
        if (marginTopTimer == 0) {
            imageParams.setMargins(marginLeftTimer, marginTopTimer, marginRightTimer, 0)
        } else {
            imageParams.setMargins(marginLeftTimer, topOffset!!, marginRightTimer, 0)
        }
        // The height comes from config in dp and ignores the image's own size.
        imageParams.height = dpToPx(requireContext(), clockConfigs.height_timer)
        ui.imageUpper.layoutParams = imageParams
        ui.imageUpper.scaleType = scaleType

        // The static file takes priority. If neither file exists, the image view is left as it
        // was.
        if (foregroundImageFile == null) {
            if (foregroundImageFileGif != null) {
                Glide.with(requireContext())
                    .load(foregroundImageFileGif)
                    .into(ui.imageUpper)
            }
        } else
            ui.imageUpper.setImageURI(Uri.fromFile(foregroundImageFile))
    }



    /**
     * Runs for each broadcast and after stop, pause and picker changes, so it both syncs the
     * buttons and formats the digits.
     */
    fun updateTimerViews() {
        // A zero or negative time forces the stopped state, even if a broadcast just set it to
        // running.
        if (time <= 0.0) {
            timerStarted = false
        }
        // Anything under one second counts as finished. For example, 0.5 hides cancel and shows
        // the start icon while the digits read 00:00:00.
        if (time >= 1.0) {

            if (timerStarted) {
                ui.cancel.visibility = View.VISIBLE
                ui.start.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),clockConfigs.pause_bg)))

            } else {
                ui.cancel.visibility = View.GONE
                ui.start.setImageURI(
                    Uri.fromFile(getUpperImageWorldClock(requireContext(),clockConfigs.start_bg))
                )
            }
        } else {
            ui.cancel.visibility = View.GONE
            ui.start.setImageURI(
                Uri.fromFile(getUpperImageWorldClock(requireContext(),clockConfigs.start_bg))
            )
        }
        // Fractions are truncated. For example, 3725.7 gives 1 hour, then 125.7 / 60 gives 2
        // minutes, then 3725.7 % 60 gives 5 seconds, shown as 01:02:05.
        val totalHours = (time / 3600).toInt()

        val totalMinutes = (time % 3600 / 60).toInt()

        val totalSeconds = (time % 60).toInt()
        ui.hour.text = String.format("%02d", totalHours)
        ui.minute.text = String.format("%02d", totalMinutes)
        ui.second.text = String.format("%02d", totalSeconds)

    }

    /**
     * A new dialog and binding are built on every call, with colors and font taken from the
     * current config.
     */
    private fun showTimePickerDialog() {

        val dialog = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogRetro)
            .create()
        val bindingDialog = DialogTimePickerBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setView(bindingDialog.root)
        dialog.setCancelable(true)
        val typeface = ConfigManager.getFont()

        bindingDialog.ok.setTextColor(Color.parseColor(clockConfigs.format_time_four_color_timer))
        bindingDialog.cancel.setTextColor(Color.parseColor(clockConfigs.format_time_three_color_timer))
        bindingDialog.textView.setTextColor(Color.parseColor(clockConfigs.format_time_three_color_timer))
        bindingDialog.root.setBackgroundColor(Color.parseColor(clockConfigs.format_time_five_color_timer))
        bindingDialog.apply {

            ok.typeface = typeface
            cancel.typeface = typeface
            textView.typeface = typeface
            // These limits cap the chosen time at 23:59:59, which is 86399 seconds.
            numberPickerHours.minValue = 0
            numberPickerHours.maxValue = 23
            numberPickerMinutes.minValue = 0
            numberPickerMinutes.maxValue = 59
            numberPickerSeconds.minValue = 0
            numberPickerSeconds.maxValue = 59
            ok.clickTo {
                // For example, 1 h, 2 min and 5 s give 3725.0. OK only stores and shows the time,
                // so the user taps start again to run it. Picking all zeros leaves 0.0, so the
                // next tap reopens the picker.
                time = (((numberPickerHours.value * 3600) + (numberPickerMinutes.value * 60) + numberPickerSeconds.value).toDouble())
                updateTimerViews()
                dialog.dismiss()
            }
            // Cancel leaves `time` unchanged.
            cancel.clickTo {
                dialog.dismiss()

            }
        }

        dialog.show()

    }


}

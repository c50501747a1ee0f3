/*
 * Runs a stopwatch screen that counts in whole seconds, takes its look from ConfigManager's clock
 * configuration and keeps its laps in SharedPreferences. onCreateView inflates the binding and
 * opens the preferences file. onStart calls configure, which applies fonts, colours, images and
 * layout and then reloads saved laps into the adapter borrowed from HomeActivity. The start button
 * toggles a CountDownTimer that raises time on each tick and redraws the digits. The lap button
 * records the current time while running and resets everything while stopped. Laps are written
 * back as a comma-separated string when the view is destroyed.
 */
package com.callanix.sandtimer.presentation.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.model.LapTime
import com.callanix.sandtimer.databinding.FragmentStopWatchBinding
import com.callanix.sandtimer.presentation.adapter.LapTimesAdapter
import com.callanix.sandtimer.presentation.ui.util.AnimUtil
import com.callanix.sandtimer.presentation.utils.AFUtils
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.dpToPx
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock

import java.io.File

class StopWatchFragment : Fragment() {
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var ui: FragmentStopWatchBinding
    /**
     * Holds a timer only while the stopwatch runs; stopTimer cancels it and sets it back to null,
     * so a second cancel does nothing.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True from startTimer until stopTimer; the lap button uses it to choose between recording a
     * lap and resetting.
     */
    private var timerStarted = false
    /**
     * Counts elapsed whole seconds, not milliseconds; stopping leaves it unchanged, so starting
     * again resumes from the same count.
     */
    private var time: Long = 0L
    private val lapTimes = mutableListOf<LapTime>()
    private lateinit var lapTimesAdapter: LapTimesAdapter
    /**
     * Set together with timerStarted in startStopTimer; it shares its name with the binding's
     * start view, so code inside ui.apply must qualify it with this@StopWatchFragment.
     */
    private var start:Boolean=false
    lateinit var clockConfigs: ClockConfig
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        ui = FragmentStopWatchBinding.inflate(inflater)
        AFUtils.sendAfLogEvent(
            requireContext(), "stop_watch_tab", AFUtils.eventValues(
                "theme", "Retro"
            )
        )
        // The preferences file and the key inside it are both named "LapTimes"; retrieveLapTimes,
        // saveLapTimes and deleteString all use this key.
        sharedPreferences = requireContext().getSharedPreferences("LapTimes", Context.MODE_PRIVATE)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.apply {
            start.setOnClickListener {
                startStopTimer()
            }
            lap.setOnClickListener {
                if (timerStarted) {
                    createLap()
                } else if(!this@StopWatchFragment.start){
                    resetTimer()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so images, layout and the lap list are rebuilt whenever the
        // fragment becomes visible again.
        configure()
        context?.let {
            AnimUtil.animateLeftToRight(ui.progressCard,it)
        }
    }

    private fun configure() {
        clockConfigs= ConfigManager.clockConfigs
        ui.txtSecond.typeface = ConfigManager.getFont()
        ui.txtMinute.typeface = ConfigManager.getFont()
        ui.txtHours.typeface = ConfigManager.getFont()
        ui.hour.typeface = ConfigManager.getFont()
        ui.second.typeface = ConfigManager.getFont()
        ui.minute.typeface = ConfigManager.getFont()

        ui.dot1.typeface = ConfigManager.getFont()
        ui.dot2.typeface = ConfigManager.getFont()

        // Color.parseColor throws IllegalArgumentException if the configured string is not a
        // colour it recognises.
        val upperText = Color.parseColor(clockConfigs.format_time_one_color_stopwatch)
        val lowerText = Color.parseColor(clockConfigs.format_time_two_color_stopwatch)

        ui.hour.setTextColor(upperText)
        ui.second.setTextColor(upperText)
        ui.minute.setTextColor(upperText)

        ui.txtHours.setTextColor(lowerText)
        ui.txtSecond.setTextColor(lowerText)
        ui.txtMinute.setTextColor(lowerText)

        ui.dot1.setTextColor(upperText)
        ui.dot2.setTextColor(upperText)

        ui.progressCard.background = Drawable.createFromPath(
            Uri.fromFile(
                getUpperImageWorldClock(
                    requireContext(),
                    clockConfigs.stopwatch_card_bg
                )
            ).path
        )
        with(ui) {
            lap.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),
                clockConfigs.lap_bg
            )))
            start.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),
                clockConfigs.start_bg
            )))
        }

        val marginTop = dpToPx(requireContext(), clockConfigs.margin_top_stopwatch)
        val marginRight = dpToPx(requireContext(), clockConfigs.margin_right_stopwatch)
        val marginLeft = dpToPx(requireContext(), clockConfigs.margin_left_stopwatch)

        val scaleType = clockConfigs.scale_type_stopwatch

        val upperWorldClockBackground: File? =
            getUpperImageWorldClock(requireContext(), clockConfigs.bg_name_stopwatch)

        val upperWorldClockFile: File? =
            getUpperImageWorldClock(requireContext(), clockConfigs.stopwatch_clock)


        val staticGif: File? =
            clockConfigs.stopwatch_clock_upper_gif?.let { filename ->
                getUpperImageWorldClock(requireContext(), filename)
            }

        if (upperWorldClockBackground != null) {
            ui.setBg.setImageURI(Uri.fromFile(upperWorldClockBackground))
        }

        // Only a configured value of 1 gives FIT_CENTER; every other value crops.
        val imageScaleType = if (scaleType == 1) {
            ImageView.ScaleType.FIT_CENTER
        } else {
            ImageView.ScaleType.CENTER_CROP
        }

        // Resolves the theme's action bar height in pixels, falling back to 0 when the attribute
        // has no dimension.
        val attrs = intArrayOf(android.R.attr.actionBarSize)
        val array = getContext()?.obtainStyledAttributes(attrs)
        val actionBarHeight = array?.getDimension(0, 0f)?.toInt()
        array?.recycle()


        val params = ui.imageUpper.layoutParams as ConstraintLayout.LayoutParams

        // A non-zero configured top margin is replaced by the action bar height
        if (marginTop == 0) {
            params.setMargins(marginLeft, marginTop, marginRight, 0)
        } else {
            params.setMargins(marginLeft, actionBarHeight!!, marginRight, 0)
        }

        // The configured height is in dp, so a value of 200 becomes 600 px on a screen with
        // density 3.0.
        params.height = dpToPx(requireContext(), clockConfigs.height_stopwatch)

        ui.imageUpper.layoutParams = params
        ui.imageUpper.scaleType = imageScaleType

        // A static image file takes priority; the GIF is loaded through Glide only when no static
        // image exists, and if neither exists imageUpper keeps whatever it showed before.
        if (upperWorldClockFile == null) {
            if (staticGif != null) {
                Glide.with(requireContext())
                    .load(staticGif)
                    .into(ui.imageUpper)
            }
        } else {
            ui.imageUpper.setImageURI(Uri.fromFile(upperWorldClockFile))
        }
        // The adapter belongs to the host activity, so this cast requires the fragment to be
        // hosted by HomeActivity.
        lapTimesAdapter = (activity as HomeActivity).lapTimesAdapter
        lapTimesAdapter.setClockConfig(clockConfigs)
        retrieveLapTimes()
        setUpRecyclerView()
    }



    private fun retrieveLapTimes() {
        // Clearing first keeps repeated onStart calls from adding the same saved laps twice.
        lapTimes.clear()
        val savedLapTimes = sharedPreferences.getString("LapTimes", null)

        if (savedLapTimes != null && savedLapTimes.isNotEmpty()) {
            // For example, "5,12," splits into "5", "12" and "", the filter drops the empty piece,
            // and two laps of 5 and 12 seconds remain; a piece that is not a number makes toLong
            // throw.
            val lapTimeList = savedLapTimes.split(",")
                .filter { it.isNotEmpty() }
                .map { LapTime(it.toLong()) }

            lapTimes.addAll(lapTimeList)
            lapTimesAdapter.setList(lapTimes)
            lapTimesAdapter.notifyDataSetChanged()
        }
    }


    private fun saveLapTimes() {
        // Stores only each lap's seconds, so laps of 5 and 12 become "5,12"; an empty list stores
        // an empty string, which retrieveLapTimes skips.
        val lapTimesString = lapTimes.joinToString(",") { it.duration.toString() }
        sharedPreferences.edit().putString("LapTimes", lapTimesString).apply()
    }

    private fun setUpRecyclerView() {
        ui.rvLaps.layoutManager = LinearLayoutManager(requireContext()).apply {
            // Reversing the layout puts the item added last at the top, so the newest lap appears
            // first.
            reverseLayout = true
        }
        ui.rvLaps.adapter = lapTimesAdapter
    }

    private fun createLap() {
        // Records the total elapsed seconds at the moment of the tap, not the time since the
        // previous lap.
        val lapTime = LapTime(time)
        lapTimes.add(lapTime)
        lapTimesAdapter.setList(lapTimes)
        lapTimesAdapter.notifyDataSetChanged()
    }


    private fun startStopTimer() {
        if (!timerStarted) {
            startTimer()
            start=true
            ui.lap.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),
                clockConfigs.lap_bg
            )))
            ui.start.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),
                clockConfigs.pause_bg
            )))
            ui.lap.visibility=View.VISIBLE

        } else {
            stopTimer()
            start=false
            ui.start.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),
                clockConfigs.start_bg
            )))
            // While paused the lap button shows the stop image, because a tap on it in this state
            // resets the stopwatch instead of recording a lap.
            ui.lap.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),
                clockConfigs.stop_bg
            )))

        }
    }

    /**
     * Sets time to zero before stopTimer so the digits it redraws read 00:00:00; the saved laps
     * and the laps in memory are both cleared.
     */
    private fun resetTimer() {
        time = 0
        stopTimer()
        deleteString()
        lapTimes.clear()
        lapTimesAdapter.setList(lapTimes)
        lapTimesAdapter.notifyDataSetChanged()
        ui.lap.visibility=View.GONE
        ui.lap.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(),
            clockConfigs.lap_bg
        )))
    }

    private fun deleteString() {
        sharedPreferences.edit().remove("LapTimes").apply()

    }

    private fun startTimer() {
        // Ticks once per second; time counts elapsed seconds
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                ui.lap.visibility = View.VISIBLE
                ui.lap.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(), clockConfigs.lap_bg)))
                ui.start.setImageURI(Uri.fromFile(getUpperImageWorldClock(requireContext(), clockConfigs.pause_bg)))
                time++
                updateTimerViews()
            }
            override fun onFinish() {
            }
        }
        countDownTimer?.start()
        timerStarted = true
        // Redraws at once so the digits show the current count before the first tick.
        updateTimerViews()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        timerStarted = false
        updateTimerViews()
    }

    private fun updateTimerViews() {
        // For example, 3725 seconds gives 1 hour, (125 / 60) = 2 minutes and 5 seconds, shown as
        // 01, 02, 05; the hour count does not wrap, so 100 hours shows three digits.
        val hours = (time / 3600).toInt()
        val minutes = ((time % 3600) / 60).toInt()
        val seconds = (time % 60).toInt()
        ui.hour.text = String.format("%02d", hours)
        ui.minute.text = String.format("%02d", minutes)
        ui.second.text = String.format("%02d", seconds)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Laps are saved only here, when the view is torn down, and are read back by the next
        // configure call.
        saveLapTimes()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetTimer()
    }
}

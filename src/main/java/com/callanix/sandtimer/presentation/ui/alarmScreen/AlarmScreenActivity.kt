/*
 * Shows the full-screen alarm when an alarm fires. onCreate reads the Alarm from the launching
 * intent and wakes the screen over the lock screen. It then starts an optional repeating
 * vibration, sets the alarm stream volume and loops the ringtone through a MediaPlayer that starts
 * once async preparation ends. It also either marks a one-time alarm disabled through
 * HomeViewModel or passes a repeating one to AlarmManagerUtil.setAlarm, and starts a timer that
 * closes the screen. onStart themes the views from ConfigManager and wires the stop and snooze
 * buttons. Every exit goes through finish, and onDestroy releases the player, stops vibration and
 * clears MyApplication.currentActivityName.
 */
package com.callanix.sandtimer.presentation.ui.alarmScreen

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import android.content.SharedPreferences
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.databinding.ActivityAlarmScreenBinding
import com.callanix.sandtimer.presentation.MyApplication
import com.callanix.sandtimer.presentation.notification.alarm.AlarmManagerUtil
import com.callanix.sandtimer.presentation.ui.util.clickTo
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel
import com.callanix.sandtimer.presentation.viewModel.HomeViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The injected fields below are read only after super.onCreate, when Hilt has filled them in.
 */
@AndroidEntryPoint
class AlarmScreenActivity : Hilt_AlarmScreenActivity() {

    private val TAG = "COMMON DESTINATION"

    private lateinit var vibrator: Vibrator

    /**
     * Set once from the "alarm" extra in onCreate. Later steps dereference it with !!, so a launch
     * without that extra ends in an exception instead of a silent screen.
     */
    private var alarm: Alarm? = null
    /**
     * One player for the activity's whole life. onDestroy releases it, so nothing may touch it
     * after that.
     */
    private val mediaPlayer = MediaPlayer()

    private lateinit var typeface: Typeface
    private lateinit var clockConfig: ClockConfig
    private lateinit var ui: ActivityAlarmScreenBinding

    private lateinit var audioManager: AudioManager

    @Inject
    lateinit var factory: HomeViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Built lazily with the injected factory. It is first used only when a one-time alarm has to
     * be saved as disabled.
     */
    private val viewModel by viewModels<HomeViewModel> { factory }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("UnsafeIntentLaunch", "InvalidWakeLockTag", "ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ui = ActivityAlarmScreenBinding.inflate(layoutInflater)

        // API 33 and later use the typed overload. Older releases use the untyped call and a cast,
        // which throws if the extra is absent.
        alarm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("alarm", Alarm::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("alarm") as Alarm
        }

        setContentView(ui.root)

        // From API 27 the activity methods replace the window flags. requestDismissKeyguard gets a
        // null callback, so whether the keyguard really went away is not observed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )

        // Set here and reset to an empty string in onDestroy, so the value marks the span in which
        // this screen exists.
        MyApplication.currentActivityName = "Common Destination"

        // A missing key counts as vibration off.
        val isVibrateOn = sharedPreferences.getBoolean("alarmVibrate", false)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Repeat index 0 makes the 1000 ms on, 500 ms off cycle run until vibrator.cancel() in
        // onDestroy.
        if (isVibrateOn) {
            val pattern = longArrayOf(
                0,      // Initial delay before starting vibration
                1000,   // Vibration duration
                500     // Pause duration
            )
            val effect = VibrationEffect.createWaveform(pattern, 0) // 0 repeats the pattern from the start
            vibrator.vibrate(effect)
        }

        // A null days list and an empty one both count as one-time. If alarm itself is null, this
        // branch is taken and the !! below throws.
        if (alarm?.days.isNullOrEmpty()) {
            // One-time alarm: mark it as no longer enabled
            val disabledAlarm = alarm!!.copy(isEnabled = false)
            viewModel.updateAlarm(disabledAlarm)
        } else {
            AlarmManagerUtil.setAlarm(this, alarm!!)
        }

        // Flags 0 changes the volume without showing the system volume UI.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // This scales the alarm's percentage onto the stream's 0..max index with integer division,
        // so with a maximum of 7, 60 gives 4 (4.2 truncated).
        audioManager.setStreamVolume(
            AudioManager.STREAM_ALARM,
            ((alarm!!.alarmVolume) * audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)) / 100,
            0
        )

        // The button label shows the alarm's own snoozeMinutes, so 10 reads "10 min". The actual
        // delay still comes from whichever duration button is tapped.
        if (alarm!!.isSnoozeOn) {
            ui.snooze.visibility = View.VISIBLE
            Log.w("Common Destination", "staterCode: " + alarm?.snoozeMinutes)
            ui.snoozeTextView.text = alarm?.snoozeMinutes.toString() + " min"
        } else {
            ui.snooze.visibility = View.GONE
        }

        // Initialize and prepare the MediaPlayer
        if (alarm!!.ringtoneUri != null) {
            val ringtoneUri = alarm!!.ringtoneUri!!.toUri()
            // start is deferred to the prepared callback, because starting before async
            // preparation ends is an illegal state for MediaPlayer.
            initializeMediaPlayer(ringtoneUri, onPrepared = {
                startMediaPlayer()
            })
        }

        // Close the screen automatically after the configured number of minutes
        val savedSilenceMinutes = sharedPreferences.getInt("silenceAfter", 5)
        // The delay is in milliseconds and kept as Long by 1000L, so the default of 5 minutes
        // waits 300,000 ms before closing the screen.
        // Tied to this activity, so it is cancelled when the alarm is stopped or snoozed first.
        lifecycleScope.launch {
            delay(savedSilenceMinutes * 60 * 1000L)
            finish()
        }
    }

    /**
     * This runs every time the activity becomes visible, so the theme and listeners are reapplied
     * each time. The clock text is set once per onStart and does not tick.
     */
    override fun onStart() {
        super.onStart()
        configure()
        clickEvents()

        // The 24-hour pattern shows 7:05 pm as "19:05".
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val formattedTime = LocalDateTime.now().format(formatter)
        ui.time.text = formattedTime
        ui.alarm.text = alarm?.title ?: "Alarm"
    }

    /**
     * The snooze button only toggles the panel of durations. Each duration button snoozes and
     * closes the screen, and any exception is logged with the screen left open. Stop just
     * finishes, leaving cleanup to onDestroy.
     */
    private fun clickEvents() {
        ui.apply {
            snooze.clickTo {
                if (snoozeLayout.visibility == View.VISIBLE) snoozeLayout.visibility =
                    View.GONE else snoozeLayout.visibility = View.VISIBLE
            }

            twoMinute.clickTo {
                try {
                    snoozeAlarm(2)
                } catch (e: Exception) {
                    Log.d(TAG, "clickEvents: " + e.message)
                }
            }

            fiveMinute.clickTo {
                try {
                    snoozeAlarm(5)
                } catch (e: Exception) {
                    Log.d(TAG, "clickEvents: " + e.message)
                }
            }

            tenMinute.clickTo {
                try {
                    snoozeAlarm(10)
                } catch (e: Exception) {
                    Log.d(TAG, "clickEvents: " + e.message)
                }
            }

            fifteenMinute.clickTo {
                try {
                    snoozeAlarm(15)
                } catch (e: Exception) {
                    Log.d(TAG, "clickEvents: " + e.message)
                }
            }

            twentyMinute.clickTo {
                try {
                    snoozeAlarm(20)
                } catch (e: Exception) {
                    Log.d(TAG, "clickEvents: " + e.message)
                }
            }

            twentyfiveMinute.clickTo {
                try {
                    snoozeAlarm(25)
                } catch (e: Exception) {
                    Log.d(TAG, "clickEvents: " + e.message)
                }
            }

            thirtyMinute.clickTo {
                try {
                    snoozeAlarm(30)
                } catch (e: Exception) {
                    Log.d(TAG, "clickEvents: " + e.message)
                }
            }

            stop.clickTo {
                finish()
            }
        }
    }


    /**
     * Returning true consumes volume up and down, so those keys cannot change the level set in
     * onCreate. All other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initializeMediaPlayer(ringtoneUri: Uri, onPrepared: () -> Unit) {
        // USAGE_ALARM plays through the alarm stream, whose volume onCreate has just set.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        mediaPlayer.apply {
            setAudioAttributes(audioAttributes)
            setDataSource(this@AlarmScreenActivity, ringtoneUri)
            // Looping keeps the ringtone going until stopMediaPlayer or release.
            isLooping = true
            setOnPreparedListener {
                onPrepared()
            }
            // Returning false tells MediaPlayer the error was not handled, which leads it to call
            // the completion listener. None is set here.
            setOnErrorListener { _, _, _ ->
                false
            }
            prepareAsync() // Use prepareAsync for non-blocking preparation
        }
    }

    /**
     * The isPlaying check stops a second prepared callback from restarting playback. A start in
     * the wrong player state is logged instead of crashing.
     */
    private fun startMediaPlayer() {
        if (!mediaPlayer.isPlaying) {
            try {
                mediaPlayer.start()
            } catch (e: IllegalStateException) {
                Log.d("AlarmScreen", "startMediaPlayer: " + e.message)
            }
        }
    }

    /**
     * stop is called only while playing. onDestroy calls release right after, whatever the state.
     */
    private fun stopMediaPlayer() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: IllegalStateException) {
            Log.d(TAG, "stopMediaPlayer: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * loadConfig has to run before clockConfigs and getFont are read, or they may reflect stale or
     * unloaded data. Color.parseColor throws IllegalArgumentException on a malformed color string.
     */
    private fun configure() {
        ConfigManager.loadConfig(this)
        clockConfig = ConfigManager.clockConfigs
        typeface = ConfigManager.getFont()
        ui.apply {
            time.typeface = typeface
            alarm.typeface = typeface
            tt1.typeface = typeface
            stop.typeface = typeface
            twoMinute.typeface = typeface
            fifteenMinute.typeface = typeface
            fiveMinute.typeface = typeface
            tenMinute.typeface = typeface
            twentyMinute.typeface = typeface
            twentyfiveMinute.typeface = typeface
            thirtyMinute.typeface = typeface
            snoozeTextView.typeface = typeface
            time.setTextColor(Color.parseColor(clockConfig.des_alarm_screen_main_text_color))
            alarm.setTextColor(Color.parseColor(clockConfig.des_alarm_screen_subtitle_text_color))
            // The stop and snooze labels use the snooze button text color when it is non-null, and
            // otherwise fall back to the plain snooze text color.
            tt1.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_button_text_color
                        ?: clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            snoozeTextView.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_button_text_color
                        ?: clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            stop.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_button_text_color
                        ?: clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            twoMinute.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            fifteenMinute.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            fiveMinute.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            tenMinute.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            twentyMinute.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            twentyfiveMinute.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            thirtyMinute.setTextColor(
                Color.parseColor(
                    clockConfig.des_alarm_screen_snooze_text_color
                )
            )
            // The float setter is in scaled pixels, so a configured 60 becomes 60sp.
            time.textSize = clockConfig.des_alarm_screen_main_text_size.toFloat()
            alarm.textSize = clockConfig.des_alarm_screen_subtitle_text_size.toFloat()

            // The same image file backs both the snooze and stop buttons. A null lookup leaves the
            // layout's own backgrounds in place.
            val snoozeBackground =
                getUpperImageWorldClock(applicationContext, clockConfig.des_alarm_screen_snooze_bg)
            if (snoozeBackground != null) {

                // createFromPath returns null when the file cannot be decoded, which would leave
                // the view with no background.
                snooze.background = Drawable.createFromPath(Uri.fromFile(snoozeBackground).path)
                stop.background = Drawable.createFromPath(Uri.fromFile(snoozeBackground).path)
            }

            val snoozeLayoutBackground =
                getUpperImageWorldClock(applicationContext, clockConfig.des_alarm_screen_snooze_bg_layout)
            if (snoozeLayoutBackground != null) {
                snoozeLayout.background = Drawable.createFromPath(Uri.fromFile(snoozeLayoutBackground).path)
            }
            val snoozeButtonImage =
                getUpperImageWorldClock(applicationContext, clockConfig.des_alarm_screen_snooze_btn_bg)
            if (snoozeButtonImage != null) snoozeNight.setImageURI(Uri.fromFile(snoozeButtonImage))

            val screenBackground =
                getUpperImageWorldClock(applicationContext, clockConfig.des_alarm_screen_bg)
            if (screenBackground != null) up.setImageURI(Uri.fromFile(screenBackground))
        }
    }

    /**
     * Minutes become milliseconds added to the wall clock, so 5 adds 300,000 ms. The product is
     * computed as Int before widening to Long, which is ample for the 2 to 30 minute buttons.
     */
    private fun snoozeAlarm(time: Int) {
        val snoozeTime = System.currentTimeMillis() + 1 * 60 * 1000 * time
        AlarmManagerUtil.setRepeatAlarm(this, alarm!!, snoozeTime)
        Toast.makeText(this, "Alarm Snooze for $time minutes", Toast.LENGTH_SHORT).show()
        // The panel is hidden before finish. finish then triggers onDestroy, which silences sound
        // and vibration.
        ui.snoozeLayout.visibility = View.GONE
        finish()
    }

    /**
     * Cleanup order matters: the player is stopped before release, because it must not be used
     * after release. vibrator.cancel ends the waveform that repeats forever.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
        mediaPlayer.release()
        vibrator.cancel()
        // clearCommunicationDevice exists only from API 31, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) audioManager.clearCommunicationDevice()
        MyApplication.currentActivityName = ""
    }

}

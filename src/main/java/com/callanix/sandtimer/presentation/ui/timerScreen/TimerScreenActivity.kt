/*
 * Full-screen alert shown when a timer ends. It can appear over the lock screen, optionally
 * vibrates, and loops a saved sound on the alarm stream until the user closes it. onCreate starts
 * the vibration and prepares the sound asynchronously. onStart reapplies the themed fonts, colors
 * and images from ConfigManager each time the screen becomes visible. onDestroy stops and releases
 * the single MediaPlayer and cancels vibration, so none of these outlive the activity.
 */
package com.callanix.sandtimer.presentation.ui.timerScreen

import android.content.Context
import android.content.SharedPreferences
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
import android.view.View
import android.view.WindowManager
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.repository.datasource.ringtone.createList
import com.callanix.sandtimer.data.repository.datasource.ringtone.getDefaultRingtoneList
import com.callanix.sandtimer.databinding.ActivityAlarmScreenBinding
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimerScreenActivity : Hilt_TimerScreenActivity() {
    private lateinit var binding: ActivityAlarmScreenBinding
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private lateinit var audioManager: AudioManager
    private lateinit var vibrator: Vibrator
    private lateinit var clockConfig: ClockConfig
    private lateinit var typeface: Typeface
    // SharedPreferences object
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ensure the activity shows when the phone is locked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        val vibrate = sharedPreferences.getBoolean("timerVibrate", false)
        // Vibrate the device
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrate){
            // With repeat index 0, the waveform waits 0 ms, vibrates 1000 ms, pauses 500 ms and
            // then loops. This gives 1.5 s cycles until vibrator.cancel runs in onDestroy.
            val vibrationPattern = longArrayOf(0, 1000, 500) // Relaxed vibration pattern
            vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
        }


        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Read the current alarm (stream) volume
        val alarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        // Reapply the alarm stream volume before playing media player
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarmVolume, 0)

        // Initialize the ringtone list and play the selected sound
        createList()
        // If no sound has been saved, the URI of the first default ringtone is used. That default
        // is computed even when the key exists.
        val selectedRingtone = sharedPreferences.getString("timerSoundUri", getDefaultRingtoneList()[0].ringtoneUri.toString())
        val alarmSoundUri = Uri.parse(selectedRingtone)

        // Initialize the media player with the selected sound URI
        initializeMediaPlayer(alarmSoundUri) {
            startMediaPlayer()

        }


    }

    /**
     * onStart runs after onCreate and again whenever the activity returns to the foreground, so
     * styling is reapplied each time.
     */
    override fun onStart() {
        super.onStart()
        // Load the clock configuration
        configure()

        // Set time and alarm text
        binding.time.text = "Times"
        binding.alarm.text = "Up!"
        binding.stop.text = "Close"

        // Closing finishes the activity, and onDestroy then stops the sound and the vibration.
        binding.stop.setOnClickListener {
           finish()
        }
        binding.snooze.visibility = View.INVISIBLE
    }

    private fun configure() {

        ConfigManager.loadConfig(this)
        clockConfig = ConfigManager.clockConfigs
        typeface = ConfigManager.getFont()
        binding.time.typeface = typeface
        binding.alarm.typeface = typeface
        binding.stop.typeface = typeface
        val timeImageFile = getUpperImageWorldClock(applicationContext, clockConfig.des_alarm_screen_bg)
        if (timeImageFile != null) {
            binding.up.setImageURI(Uri.fromFile(timeImageFile))
        }
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        binding.time.setTextColor(Color.parseColor(clockConfig.des_alarm_screen_main_text_color))
        binding.alarm.setTextColor(Color.parseColor(clockConfig.des_alarm_screen_subtitle_text_color))
        // Bind stop button background
        val stopButtonImageFile = getUpperImageWorldClock(applicationContext, clockConfig.des_alarm_screen_snooze_bg)
        if (stopButtonImageFile != null) {
            // createFromPath returns null if the file cannot be decoded, which leaves the button
            // with no background.
            val drawable = Drawable.createFromPath(Uri.fromFile(stopButtonImageFile).path)
            binding.stop.background = drawable
        }
        // When the button-specific text color is null, the snooze text color is used instead.
        binding.stop.setTextColor(Color.parseColor(clockConfig.des_alarm_screen_snooze_button_text_color ?: clockConfig.des_alarm_screen_snooze_text_color))
    }

    /**
     * prepareAsync keeps onCreate from blocking while the URI loads. onPrepared fires once loading
     * completes and starts the looping playback.
     */
    private fun initializeMediaPlayer(ringtoneUri: Uri, onPrepared: () -> Unit) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        mediaPlayer.setAudioAttributes(audioAttributes)
        mediaPlayer.setDataSource(this, ringtoneUri)
        mediaPlayer.isLooping = true
        mediaPlayer.setOnPreparedListener {
            onPrepared()
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            false
        }
        mediaPlayer.prepareAsync()
    }

    private fun startMediaPlayer() {
        // The isPlaying guard avoids restarting the sound. An IllegalStateException from start is
        // only logged.
        if (!mediaPlayer.isPlaying) {
            try{
                mediaPlayer.start()
            }catch (e : IllegalStateException){
                Log.d("TimerScreen", "startMediaPlayer: ${e.message}")
            }

        }

    }

    /**
     * isPlaying can itself throw IllegalStateException when the player is in an invalid state, so
     * the check sits inside the try.
     */
    private fun stopMediaPlayer() {
        try{
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        }catch (e : IllegalStateException){
            Log.d("TimerScreen", "stopMediaPlayer: ${e.message}")
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped before release because a released player can no longer be used.
        // clearCommunicationDevice exists only from API 31.
        stopMediaPlayer()
        mediaPlayer.release()
        vibrator.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice()
        }
    }
}

/*
 * Shows the alarm and timer settings stored in the host activity's SharedPreferences, lets the
 * user change them through popups, seek bar and switches, and themes every view from the selected
 * theme's colours and font. onViewCreated first reads the stored values into the views, then
 * clicker wires listeners that write each change back with apply(), then configure applies colours
 * and fonts. The sound popups also store a ringtone URI taken by list position and play a preview
 * through the single shared mediaPlayer, which is released on popup dismiss and in onDestroyView.
 * sharedPreferences must be assigned before clicker runs, since every listener writes through it.
 */
package com.callanix.sandtimer.presentation.ui.setting

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SeekBar

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.repository.datasource.ringtone.createList
import com.callanix.sandtimer.data.repository.datasource.ringtone.getDefaultRingtoneList
import com.callanix.sandtimer.databinding.FragmentSettingBinding
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.util.SharePref
import com.callanix.sandtimer.presentation.utils.AFUtils
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.SettingConfigManager

class SettingFragment : Fragment() {
    private lateinit var binding: FragmentSettingBinding
    private var clockConfigs: ClockConfig? = null
    /**
     * Set in configure from ConfigManager, or replaced by a bundled font for two themes, then
     * applied to every text view.
     */
    private lateinit var fontMain: Typeface
    /**
     * These three hold colour strings from the theme config and are parsed with Color.parseColor
     * at each use, which throws IllegalArgumentException on a string it cannot parse.
     */
    private lateinit var colorTitle: String
    private lateinit var colorSubtitle: String
    private lateinit var backgroundColor: String
    /**
     * Holds the ringtone currently being previewed, or null when nothing plays; startMediaPlayer
     * stops the previous one first, so at most one exists at a time.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Borrowed from HomeActivity in onViewCreated rather than opened here, so reads and writes go
     * to the same preferences that activity holds.
     */
    internal lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent every time the view is created, including on return from the back stack.
        AFUtils.sendAfLogEvent(requireContext(), "settings_tab")

        // Init shared prefs
        sharedPreferences = (activity as HomeActivity).sharedPreferences

        //set Text View
        binding.apply {
            // Defaults apply when a key is absent: 5 minutes for silence and 2 for snooze, and 2
            // is not one of the popup choices, so it shows until the user picks a value.
            tvSilenceValue.text = "${sharedPreferences.getInt("silenceAfter", 5)} minutes"
            tvSnoozeValue.text = "${sharedPreferences.getInt("snoozeLength", 2)} minutes"
            // getString may return null when the key is stored as null; the default "Wind" is used
            // only when the key is missing.
            tvAlarmSoundValue.text = sharedPreferences.getString("alarmSound", "Wind")
            tvTimerSoundValue.text = sharedPreferences.getString("timerSound", "Wind")
            switchAlarmVibrate.isChecked = sharedPreferences.getBoolean("alarmVibrate", false)
            switchTimerVibrate.isChecked = sharedPreferences.getBoolean("timerVibrate", false)
            // A stored value above the seek bar's maximum set in the layout is clamped by SeekBar.
            seekBarAlarmVolume.progress = sharedPreferences.getInt("alarmVolume", 100)
        }
        // Listeners are attached before styling; configure only changes appearance and does not
        // touch stored values.
        clicker()
        configure()
        createList()
    }

    private fun clicker(){
        binding.apply {
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }

            // Rate us function
            rateUs.setOnClickListener {
                // The store link is built from the running package name, so it follows whatever
                // application id the app is installed under.
                val url =
                    "https://play.google.com/store/apps/details?id=${requireContext().applicationInfo.packageName}"
                AFUtils.sendAfLogEvent(requireContext(), "rate_app", AFUtils.eventValues("link", url))
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            // Share function
            share.setOnClickListener {
                val url =
                    "https://play.google.com/store/apps/details?id=${requireContext().applicationInfo.packageName}"
                shareUrl(url)
                AFUtils.sendAfLogEvent(requireContext(), "share_app", AFUtils.eventValues("link", url))
            }

            privacy.setOnClickListener {
                val url = "http://policy.example/privacypolicy"
                AFUtils.sendAfLogEvent(requireContext(), "privacy_policy", AFUtils.eventValues("link", url))
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            tvSilenceAfter.setOnClickListener {
                // Silence and snooze offer the same six choices in minutes; clicking either the
                // label or its value opens the same popup.
                val menu = arrayListOf(5, 10, 15, 20, 25, 30)
                openSilenceAfterPopupMenu(it, menu)
            }

            tvSilenceValue.setOnClickListener {
                val menu = arrayListOf(5, 10, 15, 20, 25, 30)
                // The popup is anchored to the label, not the tapped value, so it appears in the
                // same place either way.
                openSilenceAfterPopupMenu(tvSilenceAfter, menu)
            }

            tvSnoozeLength.setOnClickListener {
                val menu = arrayListOf(5, 10, 15, 20, 25, 30)
                openSnoozeLengthPopupMenu(it, menu)
            }

            tvSnoozeValue.setOnClickListener {
                val menu = arrayListOf(5, 10, 15, 20, 25, 30)
                openSnoozeLengthPopupMenu(tvSnoozeLength, menu)
            }

            tvAlarmSound.setOnClickListener {
                // Menu entries keep the order of getDefaultRingtoneList, because the popup later
                // uses the clicked position to fetch the URI from a fresh call to that list; both
                // calls must return the same order.
                val menu = ArrayList(getDefaultRingtoneList().map { it.name })
                openAlarmSoundPopupMenu(it, menu)
            }

            tvAlarmSoundValue.setOnClickListener {
                val menu = ArrayList(getDefaultRingtoneList().map { it.name })
                openAlarmSoundPopupMenu(tvAlarmSound, menu)
            }

            tvTimerSound.setOnClickListener {
                val menu = ArrayList(getDefaultRingtoneList().map { it.name })
                openTimerSoundPopupMenu(it, menu)
            }

            tvTimerSoundValue.setOnClickListener {
                val menu = ArrayList(getDefaultRingtoneList().map { it.name })
                openTimerSoundPopupMenu(tvTimerSound, menu)
            }

            seekBarAlarmVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?, progress: Int, fromUser: Boolean
                ) {
                    binding.seekBarAlarmVolume.progress = progress
                    // Each progress change while dragging is written at once; apply() writes to
                    // disk asynchronously, so frequent calls do not block the UI thread.
                    sharedPreferences.edit().putInt("alarmVolume", progress).apply()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            switchAlarmVibrate.setOnClickListener {
                // The click listener runs after the switch has toggled, so isChecked already holds
                // the new state being saved.
                sharedPreferences.edit().putBoolean("alarmVibrate", switchAlarmVibrate.isChecked)
                    .apply()
            }

            switchTimerVibrate.setOnClickListener{
                sharedPreferences.edit().putBoolean("timerVibrate", switchTimerVibrate.isChecked)
                    .apply()
            }

        }
    }

    private fun shareUrl(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)

        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun configure() {
        clockConfigs = ConfigManager.clockConfigs
        fontMain = ConfigManager.getFont()
        val theme = SharePref.getThemeSharedPref(requireContext())
        val config = SettingConfigManager.getSettingThemeConfig(theme)

        // These two themes replace the configured font with the bundled rubic_regular font; all
        // other themes keep ConfigManager's font.
        if (theme == "spiderman" || theme == "deathnote") {
            fontMain = resources.getFont(R.font.rubic_regular)
        }
        colorTitle = config.titleColor
        colorSubtitle = config.subTitleColor
        backgroundColor = config.backgroundColor

        // Switch Theme
        // Load the layered thumb drawable
        val thumbDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.switch_thumb_custom) as LayerDrawable

        // Access the GradientDrawable component within the layers
        val gradientDrawable = (thumbDrawable.getDrawable(1) as GradientDrawable)
        gradientDrawable.setColor(Color.parseColor(colorTitle))

        // Checked and unchecked both map to the title colour, so the thumb does not change colour
        // when toggled.
        val thumbStates = arrayOf(
            intArrayOf(android.R.attr.state_checked), intArrayOf(-(android.R.attr.state_checked))
        )
        val thumbColor = intArrayOf(
            Color.parseColor(colorTitle), Color.parseColor(colorTitle)
        )

        val thumbColorStateList = ColorStateList(thumbStates, thumbColor)


        val trackStates = arrayOf(
            intArrayOf(android.R.attr.state_checked), intArrayOf(-(android.R.attr.state_checked))
        )
        // Only the track shows state: for title colour #FF336699 the checked track gets alpha 255
        // * 0.6 = 153 (0x99) and the unchecked one 255 * 0.2 = 51 (0x33).
        val trackColor = intArrayOf(
            Color.parseColor(colorTitle).adjustAlpha(0.6f),
            Color.parseColor(colorTitle).adjustAlpha(0.2f)
        )

        val trackColorStateList = ColorStateList(trackStates, trackColor)

        // Apply theme to views
        binding.apply {
            root.setBackgroundColor(Color.parseColor(backgroundColor))

            settingText.typeface = fontMain
            settingText.setTextColor(Color.parseColor(colorTitle))

            backBtn.setColorFilter(
                PorterDuffColorFilter(
                    Color.parseColor(colorTitle), PorterDuff.Mode.SRC_IN
                )
            )

            tvAlarmSection.typeface = fontMain
            tvAlarmSection.setTextColor(Color.parseColor(colorTitle))

            tvSilenceAfter.typeface = fontMain
            tvSilenceAfter.setTextColor(Color.parseColor(colorSubtitle))

            tvSilenceValue.typeface = fontMain
            tvSilenceValue.setTextColor(Color.parseColor(colorSubtitle).adjustAlpha(0.5f))

            tvSnoozeLength.typeface = fontMain
            tvSnoozeLength.setTextColor(Color.parseColor(colorSubtitle))

            tvSnoozeValue.typeface = fontMain
            tvSnoozeValue.setTextColor(Color.parseColor(colorSubtitle).adjustAlpha(0.5f))

            tvAlarmVolume.typeface = fontMain
            tvAlarmVolume.setTextColor(Color.parseColor(colorSubtitle))

            // A seek bar has no checked state, so it matches the unchecked entry, which is the
            // same title colour.
            seekBarAlarmVolume.thumbTintList = thumbColorStateList
            seekBarAlarmVolume.progressTintList = thumbColorStateList

            tvAlarmSound.typeface = fontMain
            tvAlarmSound.setTextColor(Color.parseColor(colorSubtitle))

            tvAlarmSoundValue.typeface = fontMain
            tvAlarmSoundValue.setTextColor(Color.parseColor(colorSubtitle).adjustAlpha(0.5f))

            tvAlarmVibrate.typeface = fontMain
            tvAlarmVibrate.setTextColor(Color.parseColor(colorSubtitle))

            // The same drawable instance is set on both switches, so the colour set on its
            // gradient layer above shows on both.
            switchAlarmVibrate.thumbDrawable = thumbDrawable

            switchAlarmVibrate.trackTintList = trackColorStateList

            tvTimers.typeface = fontMain
            tvTimers.setTextColor(Color.parseColor(colorTitle))

            tvTimerSound.typeface = fontMain
            tvTimerSound.setTextColor(Color.parseColor(colorSubtitle))

            tvTimerSoundValue.typeface = fontMain
            tvTimerSoundValue.setTextColor(Color.parseColor(colorSubtitle).adjustAlpha(0.5f))

            tvTimerVibrate.typeface = fontMain
            tvTimerVibrate.setTextColor(Color.parseColor(colorSubtitle))

            switchTimerVibrate.thumbDrawable = thumbDrawable
            switchTimerVibrate.trackTintList = trackColorStateList

            rateUs.typeface = fontMain
            rateUs.setTextColor(Color.parseColor(colorTitle))

            // compoundDrawablesRelative returns four slots with null where no icon is set, hence
            // the safe call.
            rateUs.compoundDrawablesRelative.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(colorTitle), PorterDuff.Mode.SRC_IN
                )
            }

            share.typeface = fontMain
            share.setTextColor(Color.parseColor(colorTitle))

            share.compoundDrawablesRelative.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(colorTitle), PorterDuff.Mode.SRC_IN
                )
            }

            privacy.typeface = fontMain
            privacy.setTextColor(Color.parseColor(colorTitle))

            privacy.compoundDrawablesRelative.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(colorTitle), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Scales the colour's existing alpha and keeps its RGB; the result is truncated toward zero,
     * so an opaque colour at 0.5 gives alpha 127, not 128.
     */
    private fun Int.adjustAlpha(factor: Float): Int {
        val alpha = (Color.alpha(this) * factor).toInt()
        val red = Color.red(this)
        val green = Color.green(this)
        val blue = Color.blue(this)
        return Color.argb(alpha, red, green, blue)
    }

    private fun openSilenceAfterPopupMenu(view: View, menu: ArrayList<Int>) {
        // A new popup and adapter are built on every click; listPopupWindowStyle takes its styling
        // from the Material theme attribute.
        val popup = ListPopupWindow(requireContext(), null, com.google.android.material.R.attr.listPopupWindowStyle).apply {
            anchorView = view
            setAdapter(
                ArrayAdapter(
                    requireContext(), R.layout.list_menu_item, menu
                )
            )

            // position indexes the same list the adapter shows, so the saved number and the label
            // always match the clicked row.
            setOnItemClickListener { _, _, position, _ ->
                sharedPreferences.edit().putInt("silenceAfter", menu[position]).apply()
                binding.tvSilenceValue.text = "${menu[position]} minutes"
                dismiss()
            }
        }
        popup.show()
    }

    private fun openSnoozeLengthPopupMenu(view: View, menu: ArrayList<Int>) {
        val popup = ListPopupWindow(requireContext(), null, com.google.android.material.R.attr.listPopupWindowStyle).apply {
            anchorView = view
            setAdapter(
                ArrayAdapter(
                    requireContext(), R.layout.list_menu_item, menu
                )
            )

            setOnItemClickListener { _, _, position, _ ->
                sharedPreferences.edit().putInt("snoozeLength", menu[position]).apply()
                binding.tvSnoozeValue.text = "${menu[position]} minutes"
                dismiss()
            }
        }
        popup.show()
    }

    private fun openAlarmSoundPopupMenu(view: View, menu: ArrayList<String>) {
        val popup = ListPopupWindow(requireContext(), null, com.google.android.material.R.attr.listPopupWindowStyle).apply {
            anchorView = view
            setAdapter(
                ArrayAdapter(
                    requireContext(), R.layout.list_menu_item, menu
                )
            )

            // This handler does not dismiss the popup, so the user can tap several sounds in turn;
            // each tap saves the name and URI and restarts the preview.
            setOnItemClickListener { _, _, position, _ ->
                sharedPreferences.edit().putString("alarmSound", menu[position]).apply()
                // The URI comes from a fresh getDefaultRingtoneList call at the same position,
                // relying on the same order as the names in menu.
                sharedPreferences.edit()
                    .putString("alarmSoundUri", getDefaultRingtoneList()[position].ringtoneUri.toString())
                    .apply()
                binding.tvAlarmSoundValue.text = menu[position]

                startMediaPlayer(position)
            }
        }
        popup.show()
        // Dismissing by tapping outside or pressing back stops the preview, so sound does not
        // continue after the list closes.
        popup.setOnDismissListener {
            stopMediaPlayer()
        }
    }

    private fun openTimerSoundPopupMenu(view: View, menu: ArrayList<String>) {
        val popup = ListPopupWindow(requireContext(), null, com.google.android.material.R.attr.listPopupWindowStyle).apply {
            anchorView = view
            setAdapter(
                ArrayAdapter(
                    requireContext(), R.layout.list_menu_item, menu
                )
            )

            // Same flow as the alarm popup, but under the timerSound and timerSoundUri keys.
            setOnItemClickListener { _, _, position, _ ->
                sharedPreferences.edit().putString("timerSound", menu[position]).apply()
                sharedPreferences.edit()
                    .putString("timerSoundUri", getDefaultRingtoneList()[position].ringtoneUri.toString())
                    .apply()
                binding.tvTimerSoundValue.text = menu[position]

                startMediaPlayer(position)
            }
        }
        popup.show()
        popup.setOnDismissListener {
            stopMediaPlayer()
        }
    }

    /**
     * stop() is called only while playing; release() runs in every case, and clearing the field
     * keeps a released player from being used again.
     */
    private fun stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    private fun startMediaPlayer(position: Int) {
        // Releases any earlier preview first, so fast taps on several rows leave only the newest
        // sound playing.
        stopMediaPlayer()
        val player = MediaPlayer().apply {
            // USAGE_ALARM plays the preview on the alarm stream, so it follows the device alarm
            // volume rather than media volume.
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            )
        }
        player.setDataSource(
            requireContext(), getDefaultRingtoneList()[position].ringtoneUri
        )
        // prepare() is synchronous on the UI thread and throws IOException if the ringtone URI
        // cannot be read.
        player.prepare()
        // The field is assigned before start(), so stopMediaPlayer can reach this player even
        // while it is starting.
        mediaPlayer = player
        player.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the preview when the view goes away, for example on back navigation, so the player
        // does not outlive the views that started it.
        stopMediaPlayer()
    }
}

/*
 * Alarm tab inside HomeActivity. It shows the saved alarms from HomeViewModel through the
 * activity's shared AlarmAdapter and edits them in a bottom sheet. The view model, the adapters
 * and the shared preferences are all taken from HomeActivity by casts, so the fragment runs only
 * under that activity. openAlarmSheet keeps a draft alarm in local variables that the date,
 * ringtone, repeat and snooze dialogs update through closures. Save builds an Alarm from that
 * draft, stores it and schedules it with AlarmManagerUtil. Delete cancels the alarm and then
 * removes it.
 */
package com.callanix.sandtimer.presentation.ui.home

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.repository.datasource.ringtone.createList
import com.callanix.sandtimer.data.repository.datasource.ringtone.getDefaultRingtoneList
import com.callanix.sandtimer.databinding.BottomSheetAddAlarmBinding
import com.callanix.sandtimer.databinding.BottomSheetSnoozeBinding
import com.callanix.sandtimer.databinding.FragmentAlarmBinding
import com.callanix.sandtimer.databinding.RepeatListLayoutBinding
import com.callanix.sandtimer.databinding.RingDialogLayoutBinding
import com.callanix.sandtimer.presentation.adapter.AlarmAdapter
import com.callanix.sandtimer.presentation.notification.alarm.AlarmManagerUtil
import com.callanix.sandtimer.presentation.utils.AFUtils
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lists the stored alarms; the add button and a row tap open the alarm sheet, the row switch turns
 * an alarm on or off. Every change is stored and scheduled or cancelled.
 */
class AlarmFragment : Fragment() {
    private lateinit var ui: FragmentAlarmBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var alarmAdapter: AlarmAdapter
    /**
     * Theme config taken from ConfigManager in onViewCreated. It also sets the tick color of the
     * ringtone list and the look of the repeat list.
     */
    private lateinit var clockConfigs: ClockConfig

    /**
     * Repeat counts offered in the repeat dialog. The first one, 1, is the default for a new
     * alarm, and the dialog's row index maps back into this list.
     */
    private val repeatOptions = listOf(1, 2, 3, 4, 5)
    // The same choices AlarmScreenActivity offers.
    private val snoozeOptions = listOf(2, 5, 10, 15, 20, 25, 30)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        ui = FragmentAlarmBinding.inflate(inflater)
        // Logs the opening of this tab with a fixed theme value.
        AFUtils.sendAfLogEvent(
            requireContext(), "alarm_tab", AFUtils.eventValues("theme", "Retro")
        )
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not HomeActivity.
        viewModel = (activity as HomeActivity).viewModel
        alarmAdapter = (activity as HomeActivity).alarmAdapter
        clockConfigs = ConfigManager.clockConfigs
        // Rows read the config while binding, so it is set before the adapter is attached.
        alarmAdapter.setClockConfig(clockConfigs)
        ui.rcvAlarms.adapter = alarmAdapter

        // Each emission hands the full stored list to the adapter and redraws every row.
        viewModel.getSavedAlarm().observe(viewLifecycleOwner) { alarms ->
            alarmAdapter.setList(alarms)
            alarmAdapter.notifyDataSetChanged()
        }

        alarmAdapter.setOnItemClickListener { alarm ->
            openAlarmSheet(alarm)
        }
        alarmAdapter.setOnAlarmOnOffListener { isOn, alarm ->
            val updated = alarm.copy(isEnabled = isOn)
            viewModel.updateAlarm(updated)
            if (isOn) AlarmManagerUtil.setAlarm(requireContext(), updated)
            else AlarmManagerUtil.cancelAlarm(requireContext(), updated)
        }
        ui.addAlarm.setOnClickListener {
            openAlarmSheet(null)
        }
    }

    /**
     * Opens the sheet empty (defaults from the settings) for a new alarm, or filled from the given
     * alarm to edit it, with delete shown.
     */
    private fun openAlarmSheet(alarm: Alarm?) {
        val context = requireContext()
        val sharedPreferences = (activity as HomeActivity).sharedPreferences
        val dialog = BottomSheetDialog(context)
        val sheet = BottomSheetAddAlarmBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        // Opened fully expanded, so the whole form shows without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        createList()
        val ringtones = getDefaultRingtoneList()
        // The elvis falls back both for a new alarm and for a stored alarm with no ringtone. It
        // uses the settings value, or the first built-in ringtone when "alarmSound" is not stored.
        var ringtoneName = alarm?.ringtoneName
            ?: sharedPreferences.getString("alarmSound", ringtones[0].name)
        var ringtoneUri = alarm?.ringtoneUri
            ?: sharedPreferences.getString("alarmSoundUri", ringtones[0].ringtoneUri.toString())
        // null means the alarm has no specific date. Only the date picker sets it, and checking a
        // day chip clears it again.
        var date = alarm?.date
        var repeatNumber = alarm?.repeatNumber ?: repeatOptions[0]
        // Snooze length comes from the settings when it isn't on the alarm, or is 2 minutes when
        // no value is stored.
        var snoozeMinutes = alarm?.snoozeMinutes ?: sharedPreferences.getInt("snoozeLength", 2)
        // The day chips are taken by position. Each chip's tag holds its day number as a string,
        // which is parsed with toInt both when loading and when saving.
        val chips = (0 until sheet.daysChipGroup.childCount).map { sheet.daysChipGroup.getChildAt(it) as Chip }

        sheet.apply {
            val typeface = ConfigManager.getFont()
            listOf(addA, cancel, save, this.date, labelTextView, ringtoneTextView, ringtoneText,
                snoozeTextView, snoozeTimeTextView, alarmVolumeTextView, percentTextView, delete)
                .forEach { it.typeface = typeface }

            if (alarm != null) {
                // time is stored as HH:mm, so "07:30" splits into 7 and 30. A null time, or fewer
                // than two parts, throws here.
                val (hour, minute) = alarm.time!!.split(":").map { it.toInt() }
                timePicker.setTime(hour, minute)
                labelText.setText(alarm.title)
                delete.visibility = View.VISIBLE
            }
            this.date.text = date ?: ""
            ringtoneText.text = ringtoneName
            // Snooze is switched on by default for a new alarm.
            snoozeToggleButton.isChecked = alarm?.isSnoozeOn ?: true
            snoozeTimeTextView.text = "$snoozeMinutes min"
            alarmVolumeSeekBar.max = 100
            // Volume is a percentage from 0 to 100. A new alarm takes the stored "alarmVolume"
            // value, or 100.
            alarmVolumeSeekBar.progress = alarm?.alarmVolume ?: sharedPreferences.getInt("alarmVolume", 100)
            percentTextView.text = "${alarmVolumeSeekBar.progress}%"

            // A date and week days exclude each other: picking one clears the other.
            chips.forEach { chip ->
                chip.isChecked = alarm?.days?.contains((chip.tag as String).toInt()) == true
                // The listener is attached after the chip's starting state is set, so loading an
                // alarm's days does not clear its date. Unchecking a chip leaves the date alone.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        date = null
                        this.date.text = ""
                    }
                }
            }
            calendarButton.setOnClickListener {
                val cal = Calendar.getInstance()
                // The picker opens on today. The month in the callback is 0-based, the same as
                // Calendar.set expects.
                DatePickerDialog(context, { _, year, month, day ->
                    cal.set(year, month, day)
                    // The chips are cleared before the date is assigned. Their listener reacts
                    // only to checking, so this step doesn't wipe the new date.
                    chips.forEach { it.isChecked = false }
                    // Formatted with AlarmManagerUtil's DATE_PATTERN, so the stored string uses
                    // that class's pattern.
                    date = SimpleDateFormat(AlarmManagerUtil.DATE_PATTERN, Locale.getDefault()).format(cal.time)
                    this.date.text = date
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
            }

            ringtone.setOnClickListener {
                val ringDialog = AlertDialog.Builder(context, R.style.CustomAlertDialogRetro).create()
                val ringUi = RingDialogLayoutBinding.inflate(layoutInflater)
                ringDialog.setView(ringUi.root)
                ringUi.browseRingtoneButton.visibility = View.GONE
                // This adapter is shared through HomeActivity and is reset with this sheet's list
                // and tick color every time the dialog opens.
                val ringAdapter = (activity as HomeActivity).ringAdapter
                ringAdapter.setList(ringtones)
                ringAdapter.setAlarmTickColor(clockConfigs.alarm_tick_color)
                // Marks the row whose uri matches the current draft. indexOfFirst gives -1 when no
                // built-in ringtone matches.
                ringAdapter.setValue(ringtones.indexOfFirst { it.ringtoneUri.toString() == ringtoneUri })
                // A tap updates the draft name, the draft uri and the shown name at once; the
                // dialog has no confirm step.
                ringAdapter.setOnItemClickListener { position ->
                    ringtoneName = ringtones[position].name
                    ringtoneUri = ringtones[position].ringtoneUri.toString()
                    ringtoneText.text = ringtoneName
                }
                ringUi.ringtoneListView.adapter = ringAdapter
                ringUi.back.setOnClickListener { ringDialog.dismiss() }
                ringDialog.show()
            }

            repeat.setOnClickListener {
                val repeatDialog = AlertDialog.Builder(context, R.style.CustomAlertDialogRetro).create()
                val repeatUi = RingDialogLayoutBinding.inflate(layoutInflater)
                repeatDialog.setView(repeatUi.root)
                // Reuses the ringtone dialog layout with a different title and with the browse
                // button hidden.
                repeatUi.ringtoneTitle.text = "Repeat"
                repeatUi.browseRingtoneButton.visibility = View.GONE
                val repeatAdapter = (activity as HomeActivity).repeatAdapter
                repeatAdapter.setClockConfig(clockConfigs)
                // The labels follow repeatOptions order, so 1 gives "1 time" and 3 gives "3
                // times".
                repeatAdapter.setList(repeatOptions.map { if (it == 1) "1 time" else "$it times" })
                // A stored count that isn't in the list gives index -1, which is raised to 0 so
                // the first option is shown ticked.
                repeatAdapter.setCurrentValue(repeatOptions.indexOf(repeatNumber).coerceAtLeast(0))
                repeatUi.ringtoneListView.adapter = repeatAdapter
                // RepeatAdapter keeps its selection to itself; the ticked row is the chosen one.
                repeatDialog.setOnDismissListener {
                    val list = repeatUi.ringtoneListView
                    // Only the rows attached to the list are scanned. If none of them shows a
                    // tick, repeatNumber keeps its earlier value.
                    for (i in 0 until list.childCount) {
                        val row = list.getChildAt(i)
                        if (RepeatListLayoutBinding.bind(row).tick.visibility == View.VISIBLE)
                            // The row's adapter position indexes repeatOptions, so position 2
                            // gives 3 times.
                            repeatNumber = repeatOptions[list.getChildAdapterPosition(row)]
                    }
                }
                repeatUi.back.setOnClickListener { repeatDialog.dismiss() }
                repeatDialog.show()
            }

            snoozeLayout.setOnClickListener {
                val snoozeDialog = BottomSheetDialog(context)
                val snoozeUi = BottomSheetSnoozeBinding.inflate(layoutInflater)
                snoozeDialog.setContentView(snoozeUi.root)
                // picked holds the choice until save. Cancel or dismissing the sheet leaves
                // snoozeMinutes unchanged.
                var picked = snoozeMinutes
                val numberAdapter = (activity as HomeActivity).numberAdapter
                numberAdapter.setList(snoozeOptions)
                numberAdapter.notifyDataSetChanged()
                snoozeUi.snoozeNumberPicker.adapter = numberAdapter
                snoozeUi.minutesTextView.text = "$picked min"
                // NumberAdapter rows have no listener of their own; a tap picks that row's value.
                snoozeUi.snoozeNumberPicker.addOnChildAttachStateChangeListener(object :
                    RecyclerView.OnChildAttachStateChangeListener {
                    // Each row gets its click listener when it is attached, so a recycled row is
                    // bound again to its current position.
                    override fun onChildViewAttachedToWindow(view: View) {
                        view.setOnClickListener {
                            // The position indexes snoozeOptions, the same list the adapter shows,
                            // so position 1 gives 5 minutes.
                            picked = snoozeOptions[snoozeUi.snoozeNumberPicker.getChildAdapterPosition(view)]
                            snoozeUi.minutesTextView.text = "$picked min"
                        }
                    }

                    override fun onChildViewDetachedFromWindow(view: View) {}
                })
                snoozeUi.save.setOnClickListener {
                    snoozeMinutes = picked
                    snoozeTimeTextView.text = "$snoozeMinutes min"
                    snoozeDialog.dismiss()
                }
                snoozeUi.cancel.setOnClickListener { snoozeDialog.dismiss() }
                snoozeDialog.show()
            }

            alarmVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only the label follows the bar. The value itself is read from the bar on
                    // save.
                    percentTextView.text = "$progress%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            cancel.setOnClickListener { dialog.dismiss() }

            save.setOnClickListener {
                // A new alarm gets its id here (one above the listed ones) so it can be scheduled
                // with the id it is stored under.
                val id = alarm?.id
                    ?: ((0 until alarmAdapter.itemCount).maxOfOrNull { alarmAdapter.getItem(it).id } ?: 0L) + 1
                // Saving always turns the alarm on, even when editing a switched-off alarm. time
                // is written zero-padded, so 7 and 5 give "07:05", the same form that is split
                // when the sheet reopens.
                val saved = Alarm(
                    id = id,
                    title = labelText.text.toString(),
                    time = String.format("%02d:%02d", timePicker.hour, timePicker.minute),
                    date = date,
                    ringtoneUri = ringtoneUri,
                    ringtoneName = ringtoneName,
                    isEnabled = true,
                    days = ArrayList(chips.filter { it.isChecked }.map { (it.tag as String).toInt() }),
                    isSnoozeOn = snoozeToggleButton.isChecked,
                    snoozeMinutes = snoozeMinutes,
                    repeatNumber = repeatNumber,
                    alarmVolume = alarmVolumeSeekBar.progress
                )
                // A new alarm is inserted, and an edited alarm is updated under its old id. In
                // both cases the alarm is scheduled afterwards.
                if (alarm == null) viewModel.saveAlarm(saved) else viewModel.updateAlarm(saved)
                AlarmManagerUtil.setAlarm(context, saved)
                dialog.dismiss()
            }

            // For a new alarm there is nothing to cancel or delete, so only the sheet closes.
            delete.setOnClickListener {
                alarm?.let {
                    AlarmManagerUtil.cancelAlarm(context, it)
                    viewModel.deleteAlarm(it)
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}

/*
 * Shows the device's current time and date, refreshed every second, above a list of saved time
 * zones that can be swiped away or added to through a bottom sheet. Each start re-reads the shared
 * clock configuration from ConfigManager, styles the views with it, and takes the adapters and
 * view model from the hosting HomeActivity. Each resume creates a Handler and posts two runnables
 * that re-post themselves every 1000 ms. Each pause or view teardown removes them and drops the
 * handler. The saved-zone list reaches the adapter through a LiveData observer tied to the view
 * lifecycle.
 */
package com.callanix.sandtimer.presentation.ui.home.worldClock

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.databinding.DialogCitiesListBinding
import com.callanix.sandtimer.databinding.FragmentWorldClockBinding
import com.callanix.sandtimer.presentation.adapter.CityListAdapter
import com.callanix.sandtimer.presentation.adapter.TimeZoneAdapter
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.util.AnimUtil
import com.callanix.sandtimer.presentation.ui.util.SwipeHelper
import com.callanix.sandtimer.presentation.ui.util.clickTo
import com.callanix.sandtimer.presentation.utils.AFUtils
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.dpToPx
import com.callanix.sandtimer.presentation.utils.getAddButtonUri
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import com.callanix.sandtimer.presentation.utils.getWorldClockBg
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

class WorldClockFragment : Fragment() {
    private var handler: Handler? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Kept so the next start can remove the observers that the previous start attached to this
     * list.
     */
    private var savedTimeZone: LiveData<List<TimeZoneResponse>>? = null
    /**
     * Read from the system 12/24-hour setting on each resume, so a change made while the fragment
     * is paused takes effect when it returns.
     */
    private var is24 = false
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var binding: FragmentWorldClockBinding
    private lateinit var bindingSheet: DialogCitiesListBinding
    private lateinit var cityListAdapter: CityListAdapter
    lateinit var viewModel: HomeViewModel
    lateinit var timeZoneAdapter: TimeZoneAdapter

    /**
     * Assigned in configure() during onStart. The runnables read it, which is why they are posted
     * only from onResume, after onStart.
     */
    lateinit var clockConfigs: ClockConfig

    var timeFormat: SimpleDateFormat =
        SimpleDateFormat("hh:mm:ss aa", Locale.getDefault())

    var timeFormat24: SimpleDateFormat =
        SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    var dateFormat: SimpleDateFormat =
        SimpleDateFormat("zzzz | E, dd MMM", Locale.getDefault())

    /**
     * Redraws the large time and the date line, then schedules itself again 1000 ms later for as
     * long as the handler is non-null.
     */
    private val clockRunnable = object : Runnable {
        override fun run() {
            val currentTime = if (is24) {
                timeFormat24.format(Date())
            } else {
                // Uppercasing keeps the AM/PM marker in capitals for locales that format it in
                // lower case.
                timeFormat.format(Date()).uppercase(Locale.getDefault())
            }

            // A world_time_format of 1 draws the whole hh:mm:ss part in one colour; any other
            // value gives the two seconds digits the second colour.
            if (clockConfigs.world_time_format == 1) {
                binding.currentTime.text = Html.fromHtml(formatText(currentTime), 0)
            } else {
                binding.currentTime.text = Html.fromHtml(formatTextWithSeconds(currentTime), 0)
            }

            // The pattern gives the full zone name, then the short weekday, day of month and short
            // month name.
            binding.currentDate.text = dateFormat.format(Date())

            handler?.postDelayed(this, 1000)
        }
    }
    private val worldClockRunnable = object : Runnable {
        override fun run() {
            // Each tick passes the current local date-time to the adapter, which owns the per-zone
            // rendering.
            timeZoneAdapter.updateLocalTime(LocalDateTime.now())
            handler?.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWorldClockBinding.inflate(inflater, container, false)

        // Logs the same analytics event, with a fixed theme value, each time the view is created.
        AFUtils.sendAfLogEvent(
            requireContext(), "clock_tab", AFUtils.eventValues("theme", "Retro")
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // configure() must run first, because it assigns clockConfigs, which the adapter receives
        // a few lines below.
        configure()
        sharedPreferences = requireActivity().getSharedPreferences(
            "AppPrefs",
            Context.MODE_PRIVATE
        )
        // These objects belong to HomeActivity, so the cast throws if the fragment is hosted by
        // any other activity, and the list state outlives this fragment.
        cityListAdapter = (activity as HomeActivity).cityListAdapter
        timeZoneAdapter = (activity as HomeActivity).timeZoneAdapter
        viewModel = (activity as HomeActivity).viewModel
        bindingSheet = DialogCitiesListBinding.inflate(layoutInflater)
        initSavedTimeZoneRecyclerView()
        timeZoneAdapter.setClockConfig(clockConfigs)
        getSavedTimeZone()

        context?.let {
            AnimUtil.animateLeftToRight(binding.currentDate,it)
        }

        context?.let {
            AnimUtil.animateRightToLeft(binding.currentTime,it)
        }

        binding.addTime.clickTo {
            showCityListDialog()
        }

    }

    private fun initSavedTimeZoneRecyclerView() {
        binding.rcvTimeZones.adapter = timeZoneAdapter
        binding.rcvTimeZones.layoutManager = LinearLayoutManager(requireContext())

        val swipeHelper = object : SwipeHelper(requireContext()) {
            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
                val position = viewHolder.adapterPosition
                // Only a left swipe deletes a row. A swipe in any other direction leaves the list
                // as it is.
                if (direction == ItemTouchHelper.LEFT) {
                    val timeZone = timeZoneAdapter.getItem(position)
                    Log.d("timeZone", timeZone.toString())
                    viewModel.deleteTimeZone(timeZone)
                    // The row is removed locally so that it animates out at once. The LiveData
                    // emission that follows the deletion then replaces the whole list.
                    timeZoneAdapter.removeItem(position)
                    timeZoneAdapter.notifyItemRemoved(position)
                }
            }
        }
        // The helper of an earlier start is detached, so swipes are handled by one helper only.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(swipeHelper).apply { attachToRecyclerView(binding.rcvTimeZones) }
    }

    private fun getSavedTimeZone() {
        // The list of an earlier start is no longer observed, so one observer follows the zones.
        savedTimeZone?.removeObservers(viewLifecycleOwner)
        val savedTimeZone = viewModel.getSavedTimeZone()
        this.savedTimeZone = savedTimeZone
        savedTimeZone.observe(viewLifecycleOwner) {
            // Null emissions are ignored, and the adapter keeps its last list.
            if (it != null) {
                timeZoneAdapter.setList(it)
                timeZoneAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showCityListDialog() {
        val bottomSheetDialog = BottomSheetWorldClock()
        bottomSheetDialog.show(childFragmentManager, bottomSheetDialog.tag)
    }

    /**
     * Splits a formatted time at index 8. For example, "09:05:07 PM" gives "09:05:07" in the first
     * colour and " PM" in the second colour at smaller size. A 24-hour "21:05:07" leaves an empty
     * second part.
     */
    fun formatText(time: String): String {
        val colorOne = clockConfigs.format_time_one_color
        val timePart = time.substring(0, 8)
        val colorTwo = clockConfigs.format_time_two_color
        val ampmPart = time.substring(8, time.length)
        return "<font color='$colorOne'>$timePart</font><small><font color='$colorTwo'>$ampmPart</font></small>"
    }

    /**
     * Splits at indexes 6 and 8. For example, "09:05:07 PM" gives "09:05:" in the first colour,
     * "07" in the second colour, and a small " PM" in the first colour again.
     */
    fun formatTextWithSeconds(time: String): String {
        val colorOne = clockConfigs.format_time_one_color
        val timePart1 = time.substring(0, 6)
        val colorTwo = clockConfigs.format_time_two_color
        val timePart2 = time.substring(6, 8)
        val ampmPart = time.substring(8, time.length)
        val secondColor = clockConfigs.format_time_one_color
        return "<font color='$colorOne'>$timePart1</font><font color='$colorTwo'>$timePart2</font><small><font color='$secondColor'>$ampmPart</font></small>"
    }

    private fun configure() {
        clockConfigs = ConfigManager.clockConfigs
        binding.currentDate.typeface = ConfigManager.getFont()
        binding.currentTime.typeface = ConfigManager.getFont()
        // Sizes come from the configuration as plain numbers and are applied in the TextView's
        // default unit.
        binding.currentTime.textSize = clockConfigs.text_size_world_main.toFloat()
        binding.currentDate.textSize = clockConfigs.text_size_world_standard.toFloat()
        binding.currentDate.setTextColor(Color.parseColor(clockConfigs.format_time_one_color))
        val addButtonUri = requireContext().getAddButtonUri()
        binding.addTime.setImageURI(Uri.fromFile(addButtonUri))

        val backgroundMainWorldClock = getUpperImageWorldClock(requireContext(),
            clockConfigs.world_main_text_bg
        )


        // A background file named by world_main_text_bg replaces the time block's background.
        // Without one, the layout's existing background stays and is tinted with 0.
        if (backgroundMainWorldClock != null) {
            binding.timeLayout.background = Drawable.createFromPath(
                Uri.fromFile(
                    backgroundMainWorldClock
                ).path
            )
        } else{
            // This branch relies on timeLayout already having a background drawable from the
            // layout.
            binding.timeLayout.background.setTint(0)
        }


        val marginTop = dpToPx(requireContext(), clockConfigs.margin_top)
        val marginRight = dpToPx(requireContext(), clockConfigs.margin_right)
        val marginLeft = dpToPx(requireContext(), clockConfigs.margin_left)
        val scaleType = clockConfigs.scale_type
        val bgImage = getWorldClockBg(requireContext(), clockConfigs.bg_name_world)
        val upperImage = getUpperImageWorldClock(requireContext(), clockConfigs.world_clock)
        val upperImageGif = clockConfigs.world_clock_upper_gif?.let {
            getUpperImageWorldClock(requireContext(), it)
        }

        if (bgImage != null) {
            binding.setBg.setImageURI(Uri.fromFile(bgImage))
        }
        // A scale_type of 1 fits the upper image inside its bounds; every other value crops it to
        // fill them.
        val scaleTypeEnum = if (scaleType == 1) {
            ImageView.ScaleType.FIT_CENTER
        } else {
            ImageView.ScaleType.CENTER_CROP
        }
        // Reads the theme's action bar height, which is used as the top offset of the upper image.
        val attrs = intArrayOf(android.R.attr.actionBarSize)
        val typedArray = context?.obtainStyledAttributes(attrs)
        val toolbarHeight = typedArray?.getDimension(0, 0f)?.toInt()
        typedArray?.recycle()

        // A non-zero top margin places the upper image below the action bar height.
        val layoutParams = binding.imageUpper.layoutParams as ConstraintLayout.LayoutParams
        if (marginTop == 0) {
            layoutParams.setMargins(marginLeft, marginTop, marginRight, 0)
        } else {
            // The configured margin_top acts only as a switch here: whatever its non-zero value,
            // the offset is the action bar height.
            layoutParams.setMargins(marginLeft, toolbarHeight!!, marginRight, 0)
        }
        layoutParams.height = dpToPx(requireContext(), clockConfigs.height)
        binding.imageUpper.layoutParams = layoutParams
        binding.imageUpper.scaleType = scaleTypeEnum

        // A static upper image takes precedence. The GIF is loaded through Glide only when no
        // static file is found.
        if (upperImage != null) {

            binding.imageUpper.setImageURI(Uri.fromFile(upperImage))

        } else if (upperImageGif != null) {
            Glide.with(requireContext()).load(upperImageGif).into(binding.imageUpper)
        }

    }

    override fun onResume() {
        super.onResume()
        is24 = DateFormat.is24HourFormat(context)
        // The handler is created in onResume, on the main thread, so both runnables update views
        // on that thread.
        handler = Handler()
        handler?.post(clockRunnable)
        handler?.post(worldClockRunnable)

    }

    override fun onPause() {
        super.onPause()
        // Removing the callbacks and nulling the handler stops both loops, because their next
        // postDelayed call goes through the now-null handler.
        handler?.removeCallbacks(clockRunnable)
        handler?.removeCallbacks(worldClockRunnable)
        handler = null
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // After a normal pause the handler is already null here, so these calls do nothing. They
        // only act if the view is torn down while the handler is still set.
        handler?.removeCallbacks(clockRunnable)
        handler?.removeCallbacks(worldClockRunnable)
        handler = null
    }
}

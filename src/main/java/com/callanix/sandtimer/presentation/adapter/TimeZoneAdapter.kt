/*
 * Shows one card per time zone, with that zone's clock time, AM/PM marker, city name and UTC
 * offset, all styled from a ClockConfig. setClockConfig must be called before the first bind,
 * because bind reads fonts, colors, text sizes and the card background from the lateinit config.
 * Every row is drawn from one shared LocalDateTime, taken when the adapter is built and replaced
 * by updateLocalTime, which redraws all rows; each row then converts that time to its own offset.
 * setList, getItem and removeItem only work on the held list and never notify the RecyclerView.
 */
package com.callanix.sandtimer.presentation.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.databinding.ItemTimeZonesBinding
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

class TimeZoneAdapter : RecyclerView.Adapter<TimeZoneAdapter.TimeZoneAdapterViewHolder>() {

    private val timeZoneList = ArrayList<TimeZoneResponse>()
    /**
     * Treated as wall-clock time in the device's default zone when a row is bound.
     */
    private var systemDateTime = LocalDateTime.now()
    /**
     * Unset until setClockConfig runs; binding a row before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: ClockConfig

    fun setList(timeZones: List<TimeZoneResponse>) {
        timeZoneList.clear()
        timeZoneList.addAll(timeZones)
    }

    fun getItem(position: Int): TimeZoneResponse {
        return timeZoneList[position]
    }

    fun removeItem(position: Int) {
        // The position must be inside the list or removeAt throws IndexOutOfBoundsException; no
        // removal is announced to the RecyclerView.
        timeZoneList.removeAt(position)
    }

    fun updateLocalTime(time: LocalDateTime) {
        systemDateTime = time
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneAdapterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTimeZonesBinding.inflate(layoutInflater, parent, false)
        return TimeZoneAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeZoneAdapterViewHolder, position: Int) {
        holder.bind(timeZoneList[position])
    }

    override fun getItemCount(): Int {
        return timeZoneList.size
    }

    fun setClockConfig(clockConfig: ClockConfig) {
        this.config = clockConfig
    }

    inner class TimeZoneAdapterViewHolder(val binding: ItemTimeZonesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(timeZoneResponse: TimeZoneResponse) {
            // Falls back to ConfigManager's default font when the config names no font style.
            val font = if (config.world_list_font_style != null) {
                ConfigManager.getFont(config.world_list_font_style!!, itemView.context)
            } else {
                ConfigManager.getFont()
            }
            // createFromPath returns null when the file cannot be decoded, and that clears the
            // card's background.
            binding.cardView.background =
                Drawable.createFromPath(
                    Uri.fromFile(getUpperImageWorldClock(itemView.context, config.world_card_color)).path
                )
            binding.amPm.typeface = font
            binding.city.typeface = font
            binding.timeInDigit.typeface = font
            binding.time.typeface = font
            // These color strings must be ones Color.parseColor accepts; the main color goes to
            // the time, marker and city, and the zone color goes to the offset line.
            binding.amPm.setTextColor(Color.parseColor(config.world_card_color_main))
            binding.city.setTextColor(Color.parseColor(config.world_card_color_main))
            binding.timeInDigit.setTextColor(Color.parseColor(config.world_card_color_main))
            binding.time.setTextColor(Color.parseColor(config.world_card_color_zone))
            // textSize is in sp: the city and marker share size 2, the digits use size 3 and the
            // offset line uses size 1.
            binding.amPm.textSize = config.text_size_world_card_2.toFloat()
            binding.city.textSize = config.text_size_world_card_2.toFloat()
            binding.timeInDigit.textSize = config.text_size_world_card_3.toFloat()
            binding.time.textSize = config.text_size_world_card_1.toFloat()

            // utc_offset must be a form ZoneOffset.of accepts, such as "+05:30", or it throws
            // DateTimeException.
            val offset = ZoneOffset.of(timeZoneResponse.utc_offset)
            // The device's local time is moved to the zone's offset, so the zone's time is right
            // whatever the device's own zone.
            val formattedLocalTime = systemDateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(offset)
            // Example: with the device at UTC+01:00 and systemDateTime 10:00, an offset of
            // "+05:30" gives 14:30, which this 12-hour pattern shows as "02:30".
            val formattedTime = formattedLocalTime.format(DateTimeFormatter.ofPattern("hh:mm"))
            // The marker text comes from the default locale, for example "PM" for 14:30;
            // uppercasing with Locale.ROOT keeps the case change the same in every locale.
            val formattedAmPm = formattedLocalTime.format(DateTimeFormatter.ofPattern("a"))
            binding.timeInDigit.text = formattedTime
            binding.amPm.text = formattedAmPm.uppercase(Locale.ROOT)
            // "Asia/Kolkata" gives "Kolkata" and "America/Argentina/Buenos_Aires" gives
            // "Buenos_Aires"; a zone id without a slash is kept whole.
            val city = timeZoneResponse.timezone.substringAfterLast('/')
            binding.city.text = city
            // The word "Today" is fixed, followed by the offset string as received, for example
            // "Today, +05:30".
            binding.time.text = "Today, ${timeZoneResponse.utc_offset}"
        }
    }
}

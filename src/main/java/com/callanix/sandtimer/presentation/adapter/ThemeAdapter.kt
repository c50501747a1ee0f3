/*
 * Shows themes as rows, each with a preview image loaded by Glide from BASEURL plus the theme's
 * image path, the theme name in one shared text color and, when the file exists, the theme's own
 * font. The caller fills the rows with setList and registers a click callback. Each bind re-reads
 * the stored theme from SharePref and highlights the row whose path_of_theme matches it. Tapping a
 * preview hands that row's path_of_theme and theme_name to the callback, and changeTextColor
 * redraws every row in a new color.
 */
package com.callanix.sandtimer.presentation.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.databinding.ItemLanguageBinding
import com.callanix.sandtimer.presentation.ui.util.BASEURL
import com.callanix.sandtimer.presentation.ui.util.SharePref
import java.io.File

class ThemeAdapter : RecyclerView.Adapter<ThemeAdapter.ThemeAdapterViewHolder>() {

    /**
     * Held by the adapter: setList copies the given items in, so later additions or removals on
     * the caller's list are not seen here.
     */
    private val themeList = ArrayList<ThemeList>()
    private var onThemeClickListener: ((String?, String?) -> Unit)? = null
    /**
     * Overwritten from SharePref on every bind, so a value set from outside lasts only until the
     * next row is bound.
     */
    var savedTheme = "retro"
    var textColor = "#000000"

    /**
     * Replaces the held items but sends no change notification to the RecyclerView.
     */
    fun setList(themes: List<ThemeList>) {
        themeList.clear()
        themeList.addAll(themes)
    }

    fun changeTextColor(color: String) {
        // Must be a string Color.parseColor accepts, such as "#000000", or the parse in bind
        // throws IllegalArgumentException.
        textColor = color
        // Every visible row is rebound, so the new color reaches all titles at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeAdapterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemLanguageBinding.inflate(layoutInflater, parent, false)
        return ThemeAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThemeAdapterViewHolder, position: Int) {
        holder.bind(themeList[position])
    }

    override fun getItemCount(): Int {
        return themeList.size
    }

    fun setOnThemeClickListener(listener: (String?,String?) -> Unit) {
        onThemeClickListener = listener
    }

    inner class ThemeAdapterViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(theme: ThemeList) {
            // Read once per bind, so a theme stored elsewhere shows as highlighted as soon as rows
            // are rebound.
            savedTheme = SharePref.getThemeSharedPref(itemView.context)

            // Load the theme preview image
            Glide.with(itemView.context)
                .load(BASEURL + theme.image_path)
                .into(binding.flagImage)

            // Highlight the currently selected theme
            if (savedTheme == themeList[layoutPosition].path_of_theme) {
                // The selected theme has no padding, so the image fills its cell and gets a 10px
                // white border and elevation. Other themes stay inset by 30px, without a border.
                binding.flagImage.setPadding(0, 0, 0, 0)
                binding.flagImage.setBorderWidth(10)
                binding.flagImage.setBorderColor(itemView.context.getColor(R.color.white))
                binding.flagImage.elevation = 30f
            } else {
                binding.flagImage.setPadding(30, 30, 30, 30)
                binding.flagImage.setBorderWidth(0)
                binding.flagImage.elevation = 0f
            }

            // Set other data
            binding.titleTextView.text = theme.theme_name
            binding.titleTextView.setTextColor(Color.parseColor(textColor))

            var fontPath = theme.font_path
            val cacheDir = itemView.context.filesDir
            val startIndex = fontPath.indexOf("/")

            // From the first "/" to the end, file name included: "/retro/font.ttf" stays as it is.
            fontPath = fontPath.substring(startIndex)
            // The font is looked up under fonts in the app's files directory; File collapses the
            // doubled slash, so "/retro/font.ttf" resolves to fonts/retro/font.ttf there.
            val fontFile = File(cacheDir, "/fonts/$fontPath")
            // A missing font file is not an error: the title keeps whatever typeface the view
            // already has.
            if (fontFile.exists()) {
                // createFromFile can throw on a file that is not a readable font; the exception is
                // only logged and the title keeps its current typeface.
                try {
                    val typeface = Typeface.createFromFile(fontFile)
                    if (typeface != null) {
                        binding.titleTextView.setTypeface(typeface)
                    }
                } catch (e: Exception) {
                    Log.d("Error", "${e.message}")
                }
            }

            // Only the preview image reacts to taps, and with no listener registered a tap does
            // nothing.
            binding.flagImage.setOnClickListener {
                onThemeClickListener?.invoke(theme.path_of_theme,theme.theme_name)
            }
        }
    }
}

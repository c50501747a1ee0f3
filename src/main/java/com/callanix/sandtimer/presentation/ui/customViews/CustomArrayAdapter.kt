/*
 * Adapts two parallel lists to popup rows. getView fills each row from the same index of items and
 * icons, so icons needs an entry for every position that items has.
 */
package com.callanix.sandtimer.presentation.ui.customViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.callanix.sandtimer.databinding.ListMenuItemWithIconBinding

/**
 * Menu popup rows: each item's icon, tinted with iconColor, beside its text.
 */
class CustomArrayAdapter(
    context: Context,
    resource: Int,
    private val items: ArrayList<String>,
    private val icons: List<Int>,
    private val iconColor: Int
) : ArrayAdapter<String>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so each call inflates a new row instead of reusing one.
        val binding = ListMenuItemWithIconBinding.inflate(LayoutInflater.from(context), parent, false)
        // icons is indexed by the adapter position. If icons is shorter than items, a row past its
        // end throws.
        binding.icon.setImageResource(icons[position])
        binding.icon.setColorFilter(iconColor)
        binding.text.text = items[position]
        return binding.root
    }
}

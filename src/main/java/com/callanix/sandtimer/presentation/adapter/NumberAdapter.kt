/*
 * Binds a plain list of integers to number-picker cells, one text view per cell. A few negative
 * marker values become labels, and every other value becomes a zero-padded number.
 */
package com.callanix.sandtimer.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.databinding.CustomNumberPickerBinding

class NumberAdapter : RecyclerView.Adapter<NumberAdapter.NumberAdapterViewHolder>() {

    private val numberList: ArrayList<Int> = ArrayList()

    /**
     * Swaps the contents in place with no change notification.
     */
    fun setList(numbers: List<Int>) {
        numberList.clear()
        numberList.addAll(numbers)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberAdapterViewHolder {
        val binding =
            CustomNumberPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NumberAdapterViewHolder, position: Int) {
        holder.bind(numberList[position])
    }

    override fun getItemCount(): Int {
        return numberList.size
    }

    inner class NumberAdapterViewHolder(val binding: CustomNumberPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Any other value is padded to two digits, so 7 shows as 07 and 123 shows as 123; an
         * unlisted negative such as -4 prints as -4.
         */
        fun bind(num: Int) {
            // Negative values are markers: -3 for PM, -2 for AM, -1 for an empty cell
            binding.tvNumber.text = when (num) {
                -3 -> "PM"
                -2 -> "AM"
                -1 -> ""
                else -> String.format("%02d", num)
            }
        }
    }
}

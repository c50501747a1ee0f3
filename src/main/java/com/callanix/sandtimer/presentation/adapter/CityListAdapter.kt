/*
 * RecyclerView adapter that lists city names as plain text and sends the tapped name to one
 * optional callback. setList replaces the names but does not refresh the view by itself.
 */
package com.callanix.sandtimer.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.databinding.ListItemCityBinding

class CityListAdapter : RecyclerView.Adapter<CityListAdapter.CityListViewHolder>() {

    private val cityList: ArrayList<String> = ArrayList()
    private var onCityClickListener:((String)-> Unit)?= null

    /**
     * Replaces all names in place without notifying the RecyclerView.
     */
    fun setList(cities: List<String>) {
        cityList.clear()
        cityList.addAll(cities)
    }

    inner class CityListViewHolder(val binding: ListItemCityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(city: String) {
            binding.city.text = city
            // The callback is read at tap time, so a listener set after binding still takes
            // effect; with no listener the tap does nothing.
            binding.city.setOnClickListener {
                onCityClickListener?.let { onClick ->
                    onClick(city) // Call the city click listener with the city name
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityListViewHolder {
        val binding = ListItemCityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CityListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityListViewHolder, position: Int) {
        holder.bind(cityList[position])
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setOnCityClickListener(listener: (String)-> Unit){
        this.onCityClickListener=listener
    }

}

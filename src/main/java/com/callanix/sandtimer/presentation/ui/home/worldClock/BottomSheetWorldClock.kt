package com.callanix.sandtimer.presentation.ui.home.worldClock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.databinding.DialogCitiesListBinding
import com.callanix.sandtimer.presentation.adapter.CityListAdapter
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the time-zone service's zones, filtered by the search text; a tapped zone is fetched,
 * saved and the sheet closes, while an error answer only shows its message.
 */
class BottomSheetWorldClock : BottomSheetDialogFragment() {

    private lateinit var binding: DialogCitiesListBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var cityListAdapter: CityListAdapter
    /**
     * This list stays empty until the first successful answer, so the list shows no rows until
     * then.
     */
    private var allCities: List<String> = emptyList()
    // Set by a tap, so an answer left in the view model by an earlier sheet is not saved again.
    private var regionRequested = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCitiesListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model and adapter belong to HomeActivity, so the cast throws under any other
        // activity.
        viewModel = (activity as HomeActivity).viewModel
        cityListAdapter = (activity as HomeActivity).cityListAdapter
        binding.recyclerViewCityList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewCityList.adapter = cityListAdapter

        viewModel.timeZoneListInfo.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                allCities = it.data ?: emptyList()
                // The current search text is applied again, so text typed before the list arrived
                // still filters it.
                filterCities(binding.editTextSearch.text.toString())
            }
        }
        // The request is sent after the observer is registered, so its answer reaches the list.
        viewModel.getAllTimeZoneList()

        binding.editTextSearch.doAfterTextChanged { filterCities(it.toString()) }

        viewModel.timeZoneRegionInfo.observe(viewLifecycleOwner) {
            // The flag is checked first, so answers that no tap in this sheet asked for are
            // ignored.
            if (!regionRequested) return@observe
            when (it) {
                is Resource.Success -> {
                    // The flag is cleared before acting, so one tap saves at most once.
                    regionRequested = false
                    it.data?.let { timeZone -> viewModel.saveTimeZone(timeZone) }
                    dismiss()
                }
                is Resource.Error -> {
                    // The sheet stays open after an error, so another zone can be tapped.
                    regionRequested = false
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                is Resource.Loading -> {
                }
            }
        }
        cityListAdapter.setOnCityClickListener { region ->
            regionRequested = true
            viewModel.getTimeZoneRegion(region)
        }
    }

    private fun filterCities(text: String) {
        // Matching is a case-insensitive substring test, and empty text keeps every zone.
        cityListAdapter.setList(allCities.filter { it.contains(text, ignoreCase = true) })
        cityListAdapter.notifyDataSetChanged()
    }
}

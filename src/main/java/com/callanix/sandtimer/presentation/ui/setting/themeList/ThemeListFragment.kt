/*
 * Shows clock themes in a two-column grid styled from the loaded clock config, fills it through
 * the shared view model, and opens a bottom-sheet preview when a theme is tapped. The view model
 * and adapter are taken from the hosting HomeActivity in onViewCreated, before onStart uses them.
 * Each onStart reapplies the styling, creates the complete folders, attaches the adapter, requests
 * the list, then re-registers the observer and both click listeners. When the request fails while
 * the device is offline, the observer fills the grid with two fixed entries instead.
 */
package com.callanix.sandtimer.presentation.ui.setting.themeList

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.data.util.NetworkCheck
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.databinding.FragmentThemeListBinding
import com.callanix.sandtimer.presentation.adapter.ThemeAdapter
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.getWorldClockBg
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel
import com.google.gson.JsonParser
import java.io.File
import java.io.FileInputStream

class ThemeListFragment : Fragment() {

    private lateinit var ui: FragmentThemeListBinding

    private lateinit var viewModel: HomeViewModel

    private lateinit var themeAdapter: ThemeAdapter

    private lateinit var clockConfigs:ClockConfig

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = FragmentThemeListBinding.inflate(inflater)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomeActivity.
        viewModel = (activity as HomeActivity).viewModel
        themeAdapter = (activity as HomeActivity).themeAdapter
    }

    private fun configureUI() {

        // The config must be loaded before clockConfigs is read on the next line, so every start
        // picks up the current values.
        ConfigManager.loadConfig(requireContext())

        clockConfigs= ConfigManager.clockConfigs

        // If getWorldClockBg returns null, the safe call passes a null path on to createFromPath.
        ui.root.background = Drawable.createFromPath(getWorldClockBg(requireContext(),clockConfigs.theme_activity_bg)?.path)


        // Color.parseColor throws IllegalArgumentException on a malformed string, and these three
        // colours get no default, unlike the back icon below.
        ui.textview1.setTextColor(Color.parseColor(clockConfigs.theme_activity_font_color_1))
        ui.textview2.setTextColor(Color.parseColor(clockConfigs.theme_activity_font_color_2))
        ui.textview3.setTextColor(Color.parseColor(clockConfigs.theme_activity_font_color_3))

        ui.textview1.setTypeface(ConfigManager.getFont(), Typeface.BOLD)
        ui.textview2.setTypeface(ConfigManager.getFont(), Typeface.BOLD)
        ui.textview3.setTypeface(ConfigManager.getFont(), Typeface.BOLD)

        // The adapter applies the subtext colour to its items.
        themeAdapter.changeTextColor(clockConfigs.theme_activity_subtext_color)
        // A null back-icon colour in the config falls back to white.
        ui.next.background.setTint(Color.parseColor(clockConfigs.theme_activity_back_icon_color ?: "#FFFFFF"))


    }


    override fun onStart() {
        super.onStart()
        configureUI()

        // mkdirs also creates the missing retro or modern parent and does nothing when the folders
        // already exist.
        File(requireContext().filesDir, "retro/complete").mkdirs()
        File(requireContext().filesDir, "modern/complete").mkdirs()
        // The adapter is attached before the list is requested, so results posted later land in a
        // grid that is already bound.
        initThemeRecyclerView()
        fetchDataFromInternet()
        // Set the click listener on the adapter
        themeAdapter.setOnThemeClickListener { themePath,themeName ->
            showThemeDialog(themePath!!,themeName!!)
        }
        ui.next.setOnClickListener{
            findNavController().popBackStack()
        }

    }

    private fun fetchDataFromInternet() {
        viewModel.getThemeList()
        // Runs on every onStart with this fragment as owner, so the observer of an earlier start
        // is removed first.
        viewModel.themeListInfo.removeObservers(this)
        viewModel.themeListInfo.observe(this){
            when(it){
                is Resource.Success ->{
                    // A Success with null data leaves the loader visible and the grid unchanged.
                    it.data?.let {
                        ui.loaderBar.visibility = View.GONE
                        themeAdapter.setList(it)
                        themeAdapter.notifyDataSetChanged()
                    }
                }
                is Resource.Loading->{
                    ui.loaderBar.visibility = View.VISIBLE
                }
                is Resource.Error->{
                    // An Error with a null message is ignored entirely, including the offline
                    // fallback.
                    it.message?.let {
                        ui.loaderBar.visibility = View.GONE
                        Toast.makeText(requireContext(),"An error occurred: $it", Toast.LENGTH_SHORT).show()
                        Log.d("APIFailed:",it)
                        // Offline: fall back to the bundled themes
                        if(!NetworkCheck.checkNetwork(requireContext())) {
                            val themeList: ArrayList<ThemeList> = ArrayList()
                            themeList.clear()
                            themeList.add(ThemeList("Retro","/retro/retro.png", "retro","/retro/font.ttf"))
                            themeList.add(ThemeList("Modern","/modern/modern.png","modern", "/modern/font.ttf"))
                            themeAdapter.setList(themeList)
                            themeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

        }
    }

    private fun initThemeRecyclerView() {

        val themeRecyclerView = ui.recyclerViewLanguage
        // Two columns, so for example five themes fill three rows with the last row half full.
        themeRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        themeRecyclerView.adapter = themeAdapter

    }


    private fun showThemeDialog(themePath:String,themeName: String) {

        val bottomSheetDialog = BottomSheetThemePreview()
        val bundle = Bundle()
        // These bundle keys are the contract with BottomSheetThemePreview, which must read the
        // same names.
        bundle.putString("selected_theme_path", themePath)
        bundle.putString("selected_theme_name", themeName)
        bottomSheetDialog.arguments = bundle
        // Using childFragmentManager ties the sheet to this fragment's lifecycle, not the
        // activity's.
        bottomSheetDialog.show(childFragmentManager,bottomSheetDialog.tag)
    }
    /**
     * Reads filesDir/<themeName>/configuration.json and returns its top-level "version" field, so
     * {"version": 1.5} gives 1.5f. A missing file throws FileNotFoundException, and a missing key
     * fails at asFloat because get returns null.
     */
    private fun getThemeVersion(themeName: String): Float {
        val file = File(requireContext().filesDir.path + "/$themeName/configuration.json")
        val inputStream = FileInputStream(file)
        val readString = inputStream.bufferedReader().use { it.readText() }
        val jsonElement = JsonParser.parseString(readString)
        inputStream.close()

        return  jsonElement.asJsonObject.get("version").asFloat

    }

}

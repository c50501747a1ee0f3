/*
 * Hosts the app's navigation graph inside a bottom-bar shell and keeps that shell in step with the
 * current screen. onCreate copies the bundled assets into internal storage, loads the clock config
 * and adds four bottom items. onStart styles the bar from the config and builds the destination
 * listener, which onResume attaches and onPause detaches. Taps on a bottom item or a settings
 * popup entry navigate; each destination change then shows or hides the bars and highlights the
 * matching item. The theme and font helpers fetch data through the view model and write font files
 * under filesDir/fonts.
 */
package com.callanix.sandtimer.presentation.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.databinding.ActivityHomeBinding
import com.callanix.sandtimer.presentation.adapter.AlarmAdapter
import com.callanix.sandtimer.presentation.adapter.CityListAdapter
import com.callanix.sandtimer.presentation.adapter.ImageAdapter
import com.callanix.sandtimer.presentation.adapter.LapTimesAdapter
import com.callanix.sandtimer.presentation.adapter.NumberAdapter
import com.callanix.sandtimer.presentation.adapter.RepeatAdapter
import com.callanix.sandtimer.presentation.adapter.RingAdapter
import com.callanix.sandtimer.presentation.adapter.ThemeAdapter
import com.callanix.sandtimer.presentation.adapter.TimeZoneAdapter
import com.callanix.sandtimer.presentation.ui.customViews.CustomArrayAdapter
import com.callanix.sandtimer.presentation.ui.util.Constants
import com.callanix.sandtimer.presentation.ui.util.SharePref
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.SettingConfigManager
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import com.callanix.sandtimer.presentation.utils.setBottomConfiguration
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel
import com.callanix.sandtimer.presentation.viewModel.HomeViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import meow.bottomnavigation.MeowBottomNavigation

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    /**
     * Set in onStart from ConfigManager, which onCreate has already loaded; it is read before use
     * in setupFragmentBottomNav.
     */
    private lateinit var clockConfig: ClockConfig
    private lateinit var bottomNavigation: MeowBottomNavigation
    /**
     * Tracks whether the settings popup is taken to be open; each settings click flips it, and the
     * popup's dismiss listener clears it.
     */
    private var menuToggle = false
    /**
     * Built in handleBackPress during onStart, and attached to navController only between onResume
     * and onPause.
     */
    private lateinit var destinationListener: NavController.OnDestinationChangedListener
    /**
     * Created lazily on first access through the injected factory.
     */
    val viewModel: HomeViewModel by viewModels { factory }

    @Inject
    lateinit var factory: HomeViewModelFactory
    private lateinit var binding: ActivityHomeBinding
    private lateinit var navController: NavController

    @Inject
    lateinit var alarmAdapter: AlarmAdapter
    @Inject
    lateinit var timeZoneAdapter: TimeZoneAdapter
    @Inject
    lateinit var repeatAdapter: RepeatAdapter
    @Inject
    lateinit var themeAdapter: ThemeAdapter
    @Inject
    lateinit var cityListAdapter: CityListAdapter
    @Inject
    lateinit var ringAdapter: RingAdapter
    @Inject
    lateinit var imageAdapter: ImageAdapter
    @Inject
    lateinit var lapTimesAdapter: LapTimesAdapter
    @Inject
    lateinit var numberAdapter: NumberAdapter

    @Inject
    lateinit var sharedPreferences:SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every creation, including recreation after a rotation; FileOutputStream
        // truncates, so each asset file is rewritten each time.
        copyAssetsToCustomLocation(this@HomeActivity)
        ConfigManager.loadConfig(this@HomeActivity)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment
        this.navController = navHostFragment.navController
        bottomNavigation = binding.bottomNavigation
        // Ids 0 to 3 must match the when branches in setupFragmentBottomNav and the show(n) calls
        // in handleBackPress.
        bottomNavigation.add(MeowBottomNavigation.Model(0, R.drawable.ic_alarm_active))
        bottomNavigation.add(MeowBottomNavigation.Model(1, R.drawable.ic_stopwatch_active))
        bottomNavigation.add(MeowBottomNavigation.Model(2, R.drawable.ic_timer_active))
        bottomNavigation.add(MeowBottomNavigation.Model(3, R.drawable.ic_clock_active))

        // Only the value "TimerFragment" is acted on; any other value or a missing extra leaves
        // the graph's start destination in place.
        if (intent.hasExtra("fragmentToOpen")) {
            val fragmentToOpen = intent.getStringExtra("fragmentToOpen")
            if (fragmentToOpen == "TimerFragment") {
                navController.navigate(R.id.timerFragment)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-read on each start, so a config change made while the activity was stopped is applied
        // on return.
        clockConfig = ConfigManager.clockConfigs
        setupFragmentBottomNav()
        handleBackPress()
        // Removing first keeps each onStart from stacking another observer on the same LiveData.
        viewModel.isBottomVisible.removeObservers(this@HomeActivity)
        viewModel.isBottomVisible.observe(this@HomeActivity){

        }

        // Color.parseColor throws IllegalArgumentException if titleColor is not a parsable colour
        // string; the colour tints the popup icons.
        val settingThemeConfig= SettingConfigManager.getSettingThemeConfig(SharePref.getThemeSharedPref(this@HomeActivity))
        binding.settingBtn.setOnClickListener {
            openSettingPopupMenu(it, arrayListOf("Themes","Screensaver","Settings"), arrayListOf(
                R.drawable.ic_menu_theme,
                R.drawable.ic_menu_screensaver,
                R.drawable.ic_menu_setting
            ), Color.parseColor(settingThemeConfig.titleColor))

        }
    }

    /**
     * Hides the bottom navigation bar and other associated UI elements.
     * Supports different screen cutout configurations for devices with notches.
     * Adjusts the layout parameters and system UI visibility to create an immersive experience.
     */
    private fun hideBottomNavigation() {
        // Letting content into the short-edge cutout applies only on API 28 and later, and the
        // attributes must be reassigned for it to take effect.
        val params = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = params

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The !! throws if the decor view has no insets controller, for example before it is
            // attached.
            val insetsController = window.decorView.windowInsetsController!!
            insetsController.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        viewModel.setBottomVisible(false)
        binding.bottomNavigation.visibility = View.GONE
        binding.bottom.visibility = View.GONE
        binding.settingBtn.visibility = View.GONE
    }

    /**
     * Restores the system bars and the three views; the cutout mode set by hideBottomNavigation is
     * left as it is.
     */
    private fun showBottomNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.decorView.windowInsetsController!!
            insetsController.show(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = 0
        }
        binding.bottomNavigation.visibility = View.VISIBLE
        binding.bottom.visibility = View.VISIBLE
        binding.settingBtn.visibility = View.VISIBLE
    }

    /**
     * Runs on each onStart; setOnClickMenuListener replaces the previous listener rather than
     * adding another.
     */
    private fun setupFragmentBottomNav() {
        binding.bottom.setBackgroundColor(Color.parseColor(clockConfig.bottom_background_color))
        setBottomConfiguration(
            bottomNavigation,
            clockConfig.bottom_background_color,
            clockConfig.bottom_selected_icon_color,
            clockConfig.bottom_unselected_icon_color,
            clockConfig.bottom_selected_circle_color
        )
        // With no custom menu_icon, the default button image is tinted with menu_color; otherwise
        // the image file returned by getUpperImageWorldClock is shown untinted.
        if (clockConfig.menu_icon == null)
            binding.settingBtn.setColorFilter(Color.parseColor(clockConfig.menu_color))
        else
            binding.settingBtn.setImageURI(
                Uri.fromFile(
                    getUpperImageWorldClock(
                        this,
                        clockConfig.menu_icon!!
                    )
                )
            )

        bottomNavigation.setOnClickMenuListener { model ->
            when (model.id) {
                0 -> navController.navigate(R.id.alarmFragment)
                1 -> navController.navigate(R.id.stopWatchFragment)
                2 -> navController.navigate(R.id.timerFragment)
                3 -> navController.navigate(R.id.worldClockFragment)
            }
        }
    }

    private fun handleBackPress() {
        // Destinations with no bottom item, such as the theme or setting screens, hide the three
        // views but leave the system bars alone.
        destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.alarmFragment -> {
                    showBottomNavigation()
                    // Because addOnDestinationChangedListener reports the current destination at
                    // once, a timer screen opened from the intent in onCreate gets item 2
                    // highlighted when onResume attaches the listener.
                    binding.bottomNavigation.show(0)

                }
                R.id.stopWatchFragment -> {
                    showBottomNavigation()
                    binding.bottomNavigation.show(1)

                }
                R.id.timerFragment -> {
                    showBottomNavigation()
                    binding.bottomNavigation.show(2)
                }
                // The screensaver alone goes immersive, hiding both the app bars and the system
                // bars.
                R.id.screenSaverFragment -> {
                    hideBottomNavigation()
                }
                R.id.worldClockFragment -> {
                    showBottomNavigation()
                    binding.bottomNavigation.show(3)
                }
                else -> {
                    binding.settingBtn.visibility = View.GONE
                    binding.bottomNavigation.visibility = View.GONE
                    binding.bottom.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Requests the theme list, then checks each theme's font_path on disk and downloads only the
     * fonts that are missing.
     */
    private fun getThemeList() {
        viewModel.getThemeList()
        viewModel.themeListInfo.observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    result.data?.forEach {
                        if (!checkFontIsDownloaded(it.font_path))
                            downloadFont(it.font_path)
                    }
                }
                is Resource.Error -> {
                    result.message?.let {
                        Toast.makeText(this, "An error occurred: $it", Toast.LENGTH_SHORT)
                            .show()
                        Log.d("APIFailed:", it)
                    }
                }
                is Resource.Loading -> {
                }
            }
        }
    }

    /**
     * Asks the view model for one font, then writes the response body under filesDir/fonts, using
     * the path derived below.
     */
    private fun downloadFont(filePath: String) {
        viewModel.getDownloadFont(filePath)
        viewModel.fontInfo.observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    result.data?.let { responseBody ->
                        try {
                            // bytes() reads the whole body into memory; any I/O or path exception
                            // here is caught and only logged, so the font is simply absent.
                            val bytes = responseBody.bytes()
                            val dir = File(filesDir.path, "fonts")
                            if (!dir.exists()) dir.mkdirs()
                            // Keeps the part from the first "/" to the end, so "a/b/c.ttf" becomes
                            // "/b/c.ttf", under a folder created here.
                            val parsedFilePath = filePath.substring(filePath.indexOf("/"))
                            // A child that begins with "/" is still resolved under dir, so
                            // "a/b/c.ttf" lands at filesDir/fonts/b/c.ttf.
                            val file = File(dir, parsedFilePath)
                            // Creates the nested folders that the derived path may need.
                            file.parentFile?.mkdirs()
                            FileOutputStream(file).use { fos -> fos.write(bytes) }
                            Log.d("fontFile", file.name)
                        } catch (exception: Exception) {
                            Log.d("fileWriteError", exception.message.toString())
                        }
                    }
                }
                is Resource.Error -> {
                    result.message?.let {
                        Toast.makeText(this, "An error occurred: $it", Toast.LENGTH_SHORT)
                            .show()
                        Log.d("APIFailed:", it)
                    }
                }
                is Resource.Loading -> {
                }
            }
        }
    }

    /**
     * Derives the path in the same way as downloadFont; "a/b/c.ttf" gives filesDir/fonts//b/c.ttf,
     * and File collapses the doubled slash, so the check looks where the write went.
     */
    private fun checkFontIsDownloaded(filePath: String): Boolean {
        val parsedFilePath = filePath.substring(filePath.indexOf("/"))
        val file = File(filesDir, "/fonts/$parsedFilePath")
        return file.exists()
    }

    private fun openSettingPopupMenu(
        view: View,
        items: ArrayList<String>,icons:List<Int>,iconColor:Int
    ) {
        // A new popup and adapter are built on each click, anchored to the settings button.
        val popupMenu =
            ListPopupWindow(this@HomeActivity, null, com.google.android.material.R.attr.listPopupWindowStyle)
        popupMenu.anchorView = view
        val adapter = CustomArrayAdapter(this@HomeActivity,R.layout.list_menu_item_with_icon, items, icons, iconColor)
        popupMenu.setAdapter(adapter)
        // However the popup closes (an item, a tap outside), the next click shows the menu again.
        popupMenu.setOnDismissListener { menuToggle = false }
        popupMenu.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                // Positions follow the order of the items list: Themes, Screensaver, Settings. The
                // screensaver route then hides the bars through the destination listener.
                0 -> navController.navigate(R.id.themeFragment)
                1 -> navController.navigate(R.id.screenSaverFragment)
                2 -> navController.navigate(R.id.settingFragment)
            }
            popupMenu.dismiss()
        }
        // Clicks alternate on menuToggle; the dismiss listener resets it after any close, so the
        // next click shows the menu again.
        if (menuToggle) {
            popupMenu.dismiss()
            menuToggle = false
        } else {
            popupMenu.show()
            menuToggle = true
        }
    }

    /**
     * Locks on the activity instance; an IOException is rethrown unchecked, so a failed copy ends
     * onCreate with a crash.
     */
    @Synchronized
    private fun copyAssetsToCustomLocation(context: Context) {
        try {
            // An empty path lists the asset root; the trailing "/" lets each name be appended
            // directly to form a target path.
            copyAssets(context, "", context.filesDir.path + "/")
        } catch (e: IOException) {
            throw RuntimeException("Error while copying assets to custom location: " + e.message, e)
        }
    }

    @Throws(IOException::class)
    private fun copyAssets(context: Context, path: String, customPath: String) {
        // The !! throws if the asset manager returns null for the path.
        val files = context.assets.list(path)!!
        Constants.printLog(files.size.toString())
        // A path with no entries adds nothing; the caller has already created the matching folder.
        if (files.size == 0) return

        for (file in files) {
            // For example, path "fonts" and file "a.ttf" give "fonts/a.ttf" as the asset path and
            // filesDir + "/fonts/a.ttf" as the target.
            val fullPath = if (path.isEmpty()) file else "$path/$file"
            val customFullPath = customPath + file
            val subFiles = context.assets.list(fullPath)
            // An entry that lists no children is copied as a file; a null listing falls through to
            // the directory branch.
            if (subFiles != null && subFiles.size == 0) {
                // It's a file, copy it
                copyAssetFile(context, fullPath, customFullPath)
            } else {
                // It's a directory, recursively copy
                val subDir = File(customFullPath)
                if (!subDir.exists()) {
                    subDir.mkdirs()
                }
                copyAssets(context, fullPath, "$customFullPath/")
            }
        }
    }

    @Throws(IOException::class)
    private fun copyAssetFile(context: Context, assetPath: String, targetPath: String) {
        // Ensures the target folder exists even when the file is reached without the directory
        // branch, as happens at the root.
        File(targetPath).parentFile?.mkdirs()
        val inputStream = context.assets.open(assetPath)
        val outputStream = FileOutputStream(targetPath)
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        val buffer = ByteArray(1024)
        var read: Int
        while (inputStream.read(buffer).also { read = it } > 0) {
            outputStream.write(buffer, 0, read)
        }
        inputStream.close()
        outputStream.close()
    }

    override fun onResume() {
        super.onResume()
        // Registering here reports the current destination at once, so the bars match the visible
        // screen after each resume.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onPause() {
        // Detached before super.onPause, so no bar changes run while the activity is paused.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }
}

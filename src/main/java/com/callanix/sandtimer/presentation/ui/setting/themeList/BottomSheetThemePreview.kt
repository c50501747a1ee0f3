package com.callanix.sandtimer.presentation.ui.setting.themeList

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.callanix.sandtimer.databinding.ThemePreviewSheetBinding
import com.callanix.sandtimer.presentation.adapter.ImageAdapter
import com.callanix.sandtimer.presentation.notification.ThemeDownloaderService
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.util.BASEURL
import com.callanix.sandtimer.presentation.ui.util.SharePref
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomSheetThemePreview : BottomSheetDialogFragment() {

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    private lateinit var imageAdapter: ImageAdapter
    private val previewList = mutableListOf<String>()
    private lateinit var binding: ThemePreviewSheetBinding
    private lateinit var currentDownloadButton: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThemePreviewSheetBinding.inflate(inflater)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val themePath = arguments?.getString("selected_theme_path")
        val themeName = arguments?.getString("selected_theme_name")

        // The launcher is registered while the view is being created; the granted callback starts
        // the download with the same theme path, so it throws if "selected_theme_path" was
        // missing.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    // Permission granted
                    showDownloadNotification(themePath!!)
                } else {
                    // Permission denied
                    Snackbar.make(requireView(), "Please grant Notification permission from App Settings", Snackbar.LENGTH_LONG).show()
                }
            }

        // The adapter comes from HomeActivity, so this sheet must be shown from that activity, or
        // the cast throws.
        imageAdapter = (activity as HomeActivity).imageAdapter
        // Cleared first so that a second view creation does not add the five preview paths again.
        previewList.clear()
        previewList.add("/$themePath/preview_1.png")
        previewList.add("/$themePath/preview_2.png")
        previewList.add("/$themePath/preview_3.png")
        previewList.add("/$themePath/preview_4.png")
        previewList.add("/$themePath/preview_5.png")

        binding.themeRv.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.themeRv.adapter = imageAdapter

        imageAdapter.setList(previewList)
        imageAdapter.notifyDataSetChanged()

        binding.themeName.text = themeName

        val mediaStorageDir = File(requireContext().filesDir, themePath)
        val completeFile = File(requireContext().filesDir, "$themePath/complete")

        // The theme folder alone is not enough: only a folder that also holds the "complete"
        // marker file counts as fully downloaded. A folder without it means a download is still
        // running only while the service lists it; otherwise that download was interrupted and
        // the theme is offered for download again.
        if (mediaStorageDir.exists() && completeFile.exists()) {
            val preference = SharePref.getThemeSharedPref(requireContext())
            if (preference.equals(themePath))
                binding.themeDownloadBtn.text = "Applied"
            else binding.themeDownloadBtn.text = "Apply"
        } else if (mediaStorageDir.exists() && !completeFile.exists() &&
            ThemeDownloaderService.downloadingThemeList.contains(themePath)
        ) {
            // Show an indication that the theme is still downloading
            binding.themeDownloadBtn.text = "Downloading"
            // Polls the service's shared list once a second until the theme shows up, then posts
            // the button change to the main thread. The loop is tied to this sheet's view, so it
            // ends when the sheet closes.
            viewLifecycleOwner.lifecycleScope.launch {
                // Check every second if the downloaded theme list contains the theme
                delay(1000)
                while (true) {
                    if (ThemeDownloaderService.downloadedThemeList.contains(themePath)) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            binding.themeDownloadBtn.text = "Apply"
                        }

                        break
                    }
                    delay(1000)
                }
            }
        } else {
            binding.themeDownloadBtn.text = "Download"

            viewLifecycleOwner.lifecycleScope.launch {
                // Check every second if the downloaded theme list contains the theme
                delay(1000)
                while (true) {
                    if (ThemeDownloaderService.downloadedThemeList.contains(themePath)) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            binding.themeDownloadBtn.text = "Apply"
                        }

                        break
                    }
                    delay(1000)
                }
            }
        }

        binding.themeDownloadBtn.setOnClickListener {
            // Saved so that showDownloadNotification can update the label, including when it runs
            // later from the permission callback.
            currentDownloadButton = it as Button
            // The button label doubles as the state, so these string checks must match the labels
            // set above exactly.
            if (binding.themeDownloadBtn.text == "Apply") {
                SharePref.setThemeSharedPref(requireContext(), themePath!!)
                showToast("Applied Successfully")
                ConfigManager.loadConfig(requireContext())
                try {
                    // The home activity is finished and started again so the newly saved theme and
                    // the config reloaded just above take effect.
                    activity?.finish()
                    activity?.startActivity(Intent(activity, HomeActivity::class.java))
                    dismiss()

                } catch (e: Exception) {
                    Log.d("BottomSheetThemePreview", "Error: $e")
                }
            } else if (binding.themeDownloadBtn.text == "Download") {

                val notificationPermission = ContextCompat.checkSelfPermission(
                    requireContext(), android.Manifest.permission.POST_NOTIFICATIONS
                )

                // With the permission granted the download starts at once, as it does below API 33,
                // where there is no permission to ask for; otherwise the permission prompt is shown.
                if (notificationPermission == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    showDownloadNotification(themePath!!)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }

            }
        }

    }

    private fun showDownloadNotification(name: String) {
        // Start the ThemeDownloaderService
        val outputPath = requireContext().filesDir.path
        val serviceIntent = Intent(requireContext(), ThemeDownloaderService::class.java).apply {
            // The archive URL is BASEURL/<path>/<path>.zip, so "sand" gives BASEURL/sand/sand.zip,
            // and the service unpacks it into filesDir.
            putExtra("URL", "$BASEURL/$name/$name.zip")
            putExtra("OUTPUT_PATH",  outputPath)
        }
        requireContext().startService(serviceIntent)
        showToast("Downloading...")
        currentDownloadButton.text = "Downloading"
    }


    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}

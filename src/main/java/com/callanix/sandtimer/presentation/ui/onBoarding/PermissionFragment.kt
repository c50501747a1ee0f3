package com.callanix.sandtimer.presentation.ui.onBoarding

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.callanix.sandtimer.databinding.FragmentPermissionBinding
import com.callanix.sandtimer.presentation.ui.home.HomeActivity

/**
 * Asks for the notification permission and then ends onboarding.
 */
class PermissionFragment : Fragment() {

    private lateinit var binding: FragmentPermissionBinding

    // Whatever the user answers, onboarding ends: the flag is stored and the home screen opens.
    // Drawing over other apps is granted only on the system's page, which opens over home.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val onBoardingActivity = requireActivity() as OnBoardingActivity
            // The flag is set to true even when the user refuses, so it records only that
            // onboarding has been seen.
            onBoardingActivity.sharedPreferences.edit().putBoolean("isPermissionGranted", true).apply()
            startActivity(Intent(onBoardingActivity, HomeActivity::class.java))
            if (!Settings.canDrawOverlays(onBoardingActivity)) startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + onBoardingActivity.packageName))
            )
            // Finishing means back from home does not return to onboarding.
            onBoardingActivity.finish()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The notification permission the page names; the overlay one follows on its own page.
        binding.buAllow.setOnClickListener {
            // POST_NOTIFICATIONS exists from API 33. On older systems no dialog appears, and the
            // result callback still runs.
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }
}

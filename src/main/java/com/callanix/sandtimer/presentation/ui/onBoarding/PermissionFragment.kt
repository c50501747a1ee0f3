package com.callanix.sandtimer.presentation.ui.onBoarding

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.callanix.sandtimer.databinding.FragmentPermissionBinding
import com.callanix.sandtimer.presentation.ui.home.HomeActivity

class PermissionFragment : Fragment() {

    private lateinit var binding: FragmentPermissionBinding

    // Whatever the user answers, onboarding ends: the flag is stored and the home screen opens.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val onBoardingActivity = requireActivity() as OnBoardingActivity
            onBoardingActivity.sharedPreferences.edit().putBoolean("isPermissionGranted", true).apply()
            startActivity(Intent(onBoardingActivity, HomeActivity::class.java))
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
        // The notification and the display-over-other-apps permissions the page names.
        binding.buAllow.setOnClickListener {
            permissionLauncher.launch(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SYSTEM_ALERT_WINDOW)
            )
        }
    }
}

/*
 * Onboarding host that sets its bound layout as the content view and holds the injected onboarding
 * adapter and shared preferences. Its fragments reach both through casts to this class.
 * OnboardingFragment fills the adapter, and the permission page writes "isPermissionGranted"
 * through the preferences before finishing this activity.
 */
package com.callanix.sandtimer.presentation.ui.onBoarding

import android.content.SharedPreferences
import android.os.Bundle
import com.callanix.sandtimer.databinding.ActivityOnboardingBinding
import com.callanix.sandtimer.presentation.adapter.OnBoardingAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts onboarding_nav_graph in fcvOnBoarding: the onboarding pages, then the permission page.
 */
@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    @Inject
    lateinit var onBoardingAdapter: OnBoardingAdapter

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}

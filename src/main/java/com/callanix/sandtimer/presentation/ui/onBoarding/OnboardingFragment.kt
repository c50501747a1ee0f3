/*
 * Shows five onboarding pages in a ViewPager2 with a dot indicator, then moves on to the
 * permission page. The pages are handed to the activity's shared adapter each time the view is
 * created, before the pager and indicator are connected. The next button moves forward one page
 * and navigates from the last page. The skip button navigates at once.
 */
package com.callanix.sandtimer.presentation.ui.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.callanix.sandtimer.R
import com.callanix.sandtimer.data.model.OnBoardingItem
import com.callanix.sandtimer.databinding.FragmentOnboardingBinding
import com.google.android.material.tabs.TabLayoutMediator

class OnboardingFragment : Fragment() {

    private lateinit var binding: FragmentOnboardingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter belongs to OnBoardingActivity, so this fragment must be hosted by it.
        val onBoardingAdapter = (activity as OnBoardingActivity).onBoardingAdapter
        // setList replaces the adapter's pages on every view creation, so coming back to this
        // fragment shows the same five pages rather than adding more.
        onBoardingAdapter.setList(
            listOf(
                OnBoardingItem("Alarms", "Set alarms with a label, repeat days, ringtone and snooze.", R.drawable.onboarding_1),
                OnBoardingItem("Stopwatch and Timer", "Time your laps and count down to zero.", R.drawable.onboarding_2),
                OnBoardingItem("World Clock", "Keep the time of the cities you care about at hand.", R.drawable.onboarding_3),
                OnBoardingItem("Screensaver", "An always-on clock for your screen.", R.drawable.onboarding_4),
                OnBoardingItem("Themes", "Give every screen a new look with downloadable themes.", R.drawable.onboarding_5)
            )
        )
        // The adapter is set before TabLayoutMediator.attach, which needs the pager to have an
        // adapter already.
        binding.viewPagerOnBoarding.adapter = onBoardingAdapter
        // One dot per page; the dots' look comes from the tab layout's own style.
        TabLayoutMediator(binding.tabLayoutOnboarding, binding.viewPagerOnBoarding) { _, _ -> }.attach()

        binding.ivNext.setOnClickListener {
            // With five pages, pressing next on index 4 gives 5. That is not below itemCount, so
            // the fragment navigates instead of paging.
            val next = binding.viewPagerOnBoarding.currentItem + 1
            if (next < onBoardingAdapter.itemCount) {
                binding.viewPagerOnBoarding.currentItem = next
            } else {
                findNavController().navigate(R.id.action_onboardingFragment_to_permissionFragment)
            }
        }
        // Skip goes to the same destination as next does from the last page.
        binding.tvSkip.setOnClickListener {
            findNavController().navigate(R.id.action_onboardingFragment_to_permissionFragment)
        }
    }
}

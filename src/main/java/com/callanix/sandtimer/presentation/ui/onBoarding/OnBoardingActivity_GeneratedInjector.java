/*
 * Declares the one method through which an OnBoardingActivity receives its dependencies.
 */
package com.callanix.sandtimer.presentation.ui.onBoarding;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}

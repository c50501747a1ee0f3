/*
 * Gives an OnBoardingActivity its onBoardingAdapter and sharedPreferences fields. The two
 * Providers passed to the constructor or to create are stored. Each injectMembers call takes one
 * value from each, adapter first, and hands them to static setters that assign the fields
 * directly. Calling injectMembers twice on the same activity replaces both fields with what the
 * providers return the second time.
 */
package com.callanix.sandtimer.presentation.ui.onBoarding;

import android.content.SharedPreferences;

import com.callanix.sandtimer.presentation.adapter.OnBoardingAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<OnBoardingAdapter> onBoardingAdapterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<OnBoardingAdapter> onBoardingAdapterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.onBoardingAdapterProvider = onBoardingAdapterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<OnBoardingAdapter> onBoardingAdapterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OnBoardingActivity_MembersInjector(onBoardingAdapterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // If the adapter provider throws, sharedPreferences is never requested and stays unassigned.
    injectOnBoardingAdapter(instance, onBoardingAdapterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field with no null check and no check of the previous value.
   */
  public static void injectOnBoardingAdapter(OnBoardingActivity instance,
      OnBoardingAdapter onBoardingAdapter) {
    instance.onBoardingAdapter = onBoardingAdapter;
  }

  public static void injectSharedPreferences(OnBoardingActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}

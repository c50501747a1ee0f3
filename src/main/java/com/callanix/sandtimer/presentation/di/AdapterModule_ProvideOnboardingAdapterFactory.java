/*
 * Supplies OnBoardingAdapter objects through AdapterModule.provideOnboardingAdapter, either from
 * get() or from the static helper, which needs no factory object.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.OnBoardingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideOnboardingAdapterFactory implements Factory<OnBoardingAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideOnboardingAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // Keeps nothing between calls, so every call asks the module for a fresh result.
  @Override
  public OnBoardingAdapter get() {
    return provideOnboardingAdapter(module);
  }

  public static AdapterModule_ProvideOnboardingAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideOnboardingAdapterFactory(module);
  }

  // A null returned by the module makes checkNotNullFromProvides throw, so the injection fails at
  // once.
  public static OnBoardingAdapter provideOnboardingAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingAdapter());
  }
}

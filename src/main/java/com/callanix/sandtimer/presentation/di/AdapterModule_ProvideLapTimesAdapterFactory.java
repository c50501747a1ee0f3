/*
 * Supplies LapTimesAdapter objects by calling AdapterModule.provideLapTimesAdapter, either through
 * get() or through the static helper without creating a factory.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.LapTimesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideLapTimesAdapterFactory implements Factory<LapTimesAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideLapTimesAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // No caching happens in this class, so each call reaches the module.
  @Override
  public LapTimesAdapter get() {
    return provideLapTimesAdapter(module);
  }

  public static AdapterModule_ProvideLapTimesAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideLapTimesAdapterFactory(module);
  }

  // If the module returns null, checkNotNullFromProvides throws here instead of injecting null.
  public static LapTimesAdapter provideLapTimesAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLapTimesAdapter());
  }
}

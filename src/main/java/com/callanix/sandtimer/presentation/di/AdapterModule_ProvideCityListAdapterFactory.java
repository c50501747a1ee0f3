/*
 * Supplies CityListAdapter objects by calling AdapterModule.provideCityListAdapter, through get()
 * on an instance or through the static helper without one.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.CityListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideCityListAdapterFactory implements Factory<CityListAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideCityListAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // Keeps no instance, so every call runs the module method anew.
  @Override
  public CityListAdapter get() {
    return provideCityListAdapter(module);
  }

  public static AdapterModule_ProvideCityListAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideCityListAdapterFactory(module);
  }

  // A null result from the module is rejected by checkNotNullFromProvides instead of reaching the
  // injected field.
  public static CityListAdapter provideCityListAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCityListAdapter());
  }
}

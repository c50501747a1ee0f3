/*
 * Supplies TimeZoneAdapter objects by delegating to AdapterModule.provideTimeZoneAdapter, either
 * from get() on an instance or from the static helper with no factory needed.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.TimeZoneAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideTimeZoneAdapterFactory implements Factory<TimeZoneAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideTimeZoneAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // Stores nothing between calls, so each one goes through the module.
  @Override
  public TimeZoneAdapter get() {
    return provideTimeZoneAdapter(module);
  }

  public static AdapterModule_ProvideTimeZoneAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideTimeZoneAdapterFactory(module);
  }

  // checkNotNullFromProvides makes a null module result throw at once instead of being injected.
  public static TimeZoneAdapter provideTimeZoneAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeZoneAdapter());
  }
}

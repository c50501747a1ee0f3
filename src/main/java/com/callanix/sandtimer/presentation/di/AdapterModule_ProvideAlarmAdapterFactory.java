/*
 * Supplies AlarmAdapter objects by delegating to AdapterModule.provideAlarmAdapter, either through
 * get() or through the static helper when no factory object is needed.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.AlarmAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideAlarmAdapterFactory implements Factory<AlarmAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideAlarmAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // Nothing is cached here, so each call asks the module again.
  @Override
  public AlarmAdapter get() {
    return provideAlarmAdapter(module);
  }

  public static AdapterModule_ProvideAlarmAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideAlarmAdapterFactory(module);
  }

  // checkNotNullFromProvides throws if the module returns null, so the failure shows up at
  // injection time.
  public static AlarmAdapter provideAlarmAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmAdapter());
  }
}

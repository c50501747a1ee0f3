/*
 * Supplies RepeatAdapter objects by calling AdapterModule.provideRepeatAdapter, through get() on a
 * factory or through the static helper without one.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.RepeatAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideRepeatAdapterFactory implements Factory<RepeatAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideRepeatAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // Nothing is stored, so each call goes back to the module.
  @Override
  public RepeatAdapter get() {
    return provideRepeatAdapter(module);
  }

  public static AdapterModule_ProvideRepeatAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideRepeatAdapterFactory(module);
  }

  // checkNotNullFromProvides rejects a null from the module with an exception instead of handing
  // it out.
  public static RepeatAdapter provideRepeatAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatAdapter());
  }
}

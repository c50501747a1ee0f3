/*
 * Supplies RingAdapter objects by delegating to AdapterModule.provideRingAdapter, through get() or
 * through the static helper directly.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.RingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideRingAdapterFactory implements Factory<RingAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideRingAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // This class caches nothing, so each call invokes the module.
  @Override
  public RingAdapter get() {
    return provideRingAdapter(module);
  }

  public static AdapterModule_ProvideRingAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideRingAdapterFactory(module);
  }

  // checkNotNullFromProvides throws if the module yields null, stopping the injection there.
  public static RingAdapter provideRingAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRingAdapter());
  }
}

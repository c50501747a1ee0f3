/*
 * Supplies NumberAdapter objects by delegating to AdapterModule.provideNumberAdapter, through
 * get() or through the static helper called directly.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.NumberAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideNumberAdapterFactory implements Factory<NumberAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideNumberAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // Holds no instance, so repeated calls each invoke the module method.
  @Override
  public NumberAdapter get() {
    return provideNumberAdapter(module);
  }

  public static AdapterModule_ProvideNumberAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideNumberAdapterFactory(module);
  }

  // checkNotNullFromProvides turns a null from the module into an immediate exception.
  public static NumberAdapter provideNumberAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNumberAdapter());
  }
}

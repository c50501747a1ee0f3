/*
 * Supplies ThemeAdapter objects by calling AdapterModule.provideThemeAdapter, either through get()
 * or through the static helper without a factory.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.ThemeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideThemeAdapterFactory implements Factory<ThemeAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideThemeAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // No instance is kept here, so every call asks the module again.
  @Override
  public ThemeAdapter get() {
    return provideThemeAdapter(module);
  }

  public static AdapterModule_ProvideThemeAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideThemeAdapterFactory(module);
  }

  // If the module returns null, checkNotNullFromProvides throws instead of passing it on.
  public static ThemeAdapter provideThemeAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeAdapter());
  }
}

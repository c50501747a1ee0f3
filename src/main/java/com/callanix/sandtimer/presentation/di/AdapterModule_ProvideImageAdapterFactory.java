/*
 * Supplies ImageAdapter objects by delegating to AdapterModule.provideImageAdapter, through get()
 * or through the static helper directly.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.presentation.adapter.ImageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdapterModule_ProvideImageAdapterFactory implements Factory<ImageAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideImageAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  // Stores no result, so each call builds through the module again.
  @Override
  public ImageAdapter get() {
    return provideImageAdapter(module);
  }

  public static AdapterModule_ProvideImageAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideImageAdapterFactory(module);
  }

  // checkNotNullFromProvides throws when the module returns null rather than passing null on.
  public static ImageAdapter provideImageAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageAdapter());
  }
}

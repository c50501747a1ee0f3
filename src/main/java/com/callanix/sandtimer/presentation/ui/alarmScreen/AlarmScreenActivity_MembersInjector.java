/*
 * Sets an AlarmScreenActivity's sharedPreferences and factory fields from two Providers captured
 * at construction. injectMembers takes one value from each provider and passes it to a matching
 * static setter, which assigns the field directly. Both fields are set by the time it returns
 * without error.
 */
package com.callanix.sandtimer.presentation.ui.alarmScreen;

import android.content.SharedPreferences;

import com.callanix.sandtimer.presentation.viewModel.HomeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmScreenActivity_MembersInjector implements MembersInjector<AlarmScreenActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<HomeViewModelFactory> factoryProvider;

  public AlarmScreenActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeViewModelFactory> factoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AlarmScreenActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeViewModelFactory> factoryProvider) {
    return new AlarmScreenActivity_MembersInjector(sharedPreferencesProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AlarmScreenActivity instance) {
    // SharedPreferences is resolved before the factory, so if that provider throws, the factory
    // field is left unassigned.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectSharedPreferences(AlarmScreenActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Either setter can be called on its own to overwrite one field and leave the other as it is.
   */
  public static void injectFactory(AlarmScreenActivity instance, HomeViewModelFactory factory) {
    instance.factory = factory;
  }
}

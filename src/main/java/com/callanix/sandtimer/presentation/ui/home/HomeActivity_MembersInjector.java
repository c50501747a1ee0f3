/*
 * Populates eleven fields of a HomeActivity: nine adapters, a HomeViewModelFactory and
 * SharedPreferences. The constructor and create take one Provider per field in a fixed order and
 * store them. injectMembers then calls get on each provider once, in that same order, and passes
 * each result to a static setter that writes the activity's field directly. Nothing is resolved
 * until injectMembers runs, and every run resolves all eleven again.
 */
package com.callanix.sandtimer.presentation.ui.home;

import android.content.SharedPreferences;

import com.callanix.sandtimer.presentation.adapter.AlarmAdapter;
import com.callanix.sandtimer.presentation.adapter.CityListAdapter;
import com.callanix.sandtimer.presentation.adapter.ImageAdapter;
import com.callanix.sandtimer.presentation.adapter.LapTimesAdapter;
import com.callanix.sandtimer.presentation.adapter.NumberAdapter;
import com.callanix.sandtimer.presentation.adapter.RepeatAdapter;
import com.callanix.sandtimer.presentation.adapter.RingAdapter;
import com.callanix.sandtimer.presentation.adapter.ThemeAdapter;
import com.callanix.sandtimer.presentation.adapter.TimeZoneAdapter;
import com.callanix.sandtimer.presentation.viewModel.HomeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each field holds the Provider for one injected member; it lives as long as the injector and is
   * queried only inside injectMembers.
   */
  private final Provider<AlarmAdapter> alarmAdapterProvider;

  private final Provider<CityListAdapter> cityListAdapterProvider;

  private final Provider<ImageAdapter> imageAdapterProvider;

  private final Provider<LapTimesAdapter> lapTimesAdapterProvider;

  private final Provider<NumberAdapter> numberAdapterProvider;

  private final Provider<RepeatAdapter> repeatAdapterProvider;

  private final Provider<RingAdapter> ringAdapterProvider;

  private final Provider<ThemeAdapter> themeAdapterProvider;

  private final Provider<TimeZoneAdapter> timeZoneAdapterProvider;

  private final Provider<HomeViewModelFactory> factoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The eleven parameters have distinct Provider element types, so passing two of them in the
   * wrong order fails to compile instead of wiring the wrong field.
   */
  public HomeActivity_MembersInjector(Provider<AlarmAdapter> alarmAdapterProvider,
      Provider<CityListAdapter> cityListAdapterProvider,
      Provider<ImageAdapter> imageAdapterProvider,
      Provider<LapTimesAdapter> lapTimesAdapterProvider,
      Provider<NumberAdapter> numberAdapterProvider,
      Provider<RepeatAdapter> repeatAdapterProvider, Provider<RingAdapter> ringAdapterProvider,
      Provider<ThemeAdapter> themeAdapterProvider,
      Provider<TimeZoneAdapter> timeZoneAdapterProvider,
      Provider<HomeViewModelFactory> factoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.alarmAdapterProvider = alarmAdapterProvider;
    this.cityListAdapterProvider = cityListAdapterProvider;
    this.imageAdapterProvider = imageAdapterProvider;
    this.lapTimesAdapterProvider = lapTimesAdapterProvider;
    this.numberAdapterProvider = numberAdapterProvider;
    this.repeatAdapterProvider = repeatAdapterProvider;
    this.ringAdapterProvider = ringAdapterProvider;
    this.themeAdapterProvider = themeAdapterProvider;
    this.timeZoneAdapterProvider = timeZoneAdapterProvider;
    this.factoryProvider = factoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Works the same as the constructor and caches nothing, so each call builds a new injector.
   */
  public static MembersInjector<HomeActivity> create(Provider<AlarmAdapter> alarmAdapterProvider,
      Provider<CityListAdapter> cityListAdapterProvider,
      Provider<ImageAdapter> imageAdapterProvider,
      Provider<LapTimesAdapter> lapTimesAdapterProvider,
      Provider<NumberAdapter> numberAdapterProvider,
      Provider<RepeatAdapter> repeatAdapterProvider, Provider<RingAdapter> ringAdapterProvider,
      Provider<ThemeAdapter> themeAdapterProvider,
      Provider<TimeZoneAdapter> timeZoneAdapterProvider,
      Provider<HomeViewModelFactory> factoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HomeActivity_MembersInjector(alarmAdapterProvider, cityListAdapterProvider, imageAdapterProvider, lapTimesAdapterProvider, numberAdapterProvider, repeatAdapterProvider, ringAdapterProvider, themeAdapterProvider, timeZoneAdapterProvider, factoryProvider, sharedPreferencesProvider);
  }

  /**
   * Order matters when a provider fails. If the ring adapter provider throws, the first six fields
   * (alarm through repeat) are already assigned, while theme, time zone, factory and
   * sharedPreferences stay unassigned.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectAlarmAdapter(instance, alarmAdapterProvider.get());
    injectCityListAdapter(instance, cityListAdapterProvider.get());
    injectImageAdapter(instance, imageAdapterProvider.get());
    injectLapTimesAdapter(instance, lapTimesAdapterProvider.get());
    injectNumberAdapter(instance, numberAdapterProvider.get());
    injectRepeatAdapter(instance, repeatAdapterProvider.get());
    injectRingAdapter(instance, ringAdapterProvider.get());
    injectThemeAdapter(instance, themeAdapterProvider.get());
    injectTimeZoneAdapter(instance, timeZoneAdapterProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so passing null clears it; the
   * setters can also be called directly with hand-built values.
   */
  public static void injectAlarmAdapter(HomeActivity instance, AlarmAdapter alarmAdapter) {
    instance.alarmAdapter = alarmAdapter;
  }

  public static void injectCityListAdapter(HomeActivity instance,
      CityListAdapter cityListAdapter) {
    instance.cityListAdapter = cityListAdapter;
  }

  public static void injectImageAdapter(HomeActivity instance, ImageAdapter imageAdapter) {
    instance.imageAdapter = imageAdapter;
  }

  public static void injectLapTimesAdapter(HomeActivity instance,
      LapTimesAdapter lapTimesAdapter) {
    instance.lapTimesAdapter = lapTimesAdapter;
  }

  public static void injectNumberAdapter(HomeActivity instance, NumberAdapter numberAdapter) {
    instance.numberAdapter = numberAdapter;
  }

  public static void injectRepeatAdapter(HomeActivity instance, RepeatAdapter repeatAdapter) {
    instance.repeatAdapter = repeatAdapter;
  }

  public static void injectRingAdapter(HomeActivity instance, RingAdapter ringAdapter) {
    instance.ringAdapter = ringAdapter;
  }

  public static void injectThemeAdapter(HomeActivity instance, ThemeAdapter themeAdapter) {
    instance.themeAdapter = themeAdapter;
  }

  public static void injectTimeZoneAdapter(HomeActivity instance,
      TimeZoneAdapter timeZoneAdapter) {
    instance.timeZoneAdapter = timeZoneAdapter;
  }

  /**
   * The name matches the AlarmScreenActivity injector's setter, but this one writes HomeActivity's
   * own factory field.
   */
  public static void injectFactory(HomeActivity instance, HomeViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectSharedPreferences(HomeActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}

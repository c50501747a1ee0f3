/*
 * Supplies the app's list adapters to Dagger, one provider per adapter type, each calling that
 * adapter's no-argument constructor. Every provider is marked @Singleton, so in a component with
 * that scope the first request creates the adapter and every later injection of the same type
 * receives that same object.
 */
package com.callanix.sandtimer.presentation.di

import com.callanix.sandtimer.presentation.adapter.AlarmAdapter
import com.callanix.sandtimer.presentation.adapter.CityListAdapter
import com.callanix.sandtimer.presentation.adapter.ImageAdapter
import com.callanix.sandtimer.presentation.adapter.LapTimesAdapter
import com.callanix.sandtimer.presentation.adapter.NumberAdapter
import com.callanix.sandtimer.presentation.adapter.OnBoardingAdapter
import com.callanix.sandtimer.presentation.adapter.RepeatAdapter
import com.callanix.sandtimer.presentation.adapter.RingAdapter
import com.callanix.sandtimer.presentation.adapter.ThemeAdapter
import com.callanix.sandtimer.presentation.adapter.TimeZoneAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AdapterModule {
    /**
     * Dagger picks a provider by its return type, not its method name, so a second provider
     * returning one of these adapter classes would be a duplicate-binding error at compile time.
     */
    @Singleton
    @Provides
    fun provideCityListAdapter(): CityListAdapter {
        return CityListAdapter()
    }

    @Singleton
    @Provides
    fun provideImageAdapter(): ImageAdapter {
        return ImageAdapter()
    }

    @Singleton
    @Provides
    fun provideNumberAdapter(): NumberAdapter {
        return NumberAdapter()
    }

    @Singleton
    @Provides
    fun provideRepeatAdapter(): RepeatAdapter {
        return RepeatAdapter()
    }

    @Singleton
    @Provides
    fun provideRingAdapter(): RingAdapter {
        return RingAdapter()
    }

    @Singleton
    @Provides
    fun provideLapTimesAdapter(): LapTimesAdapter {
        return LapTimesAdapter()
    }

    @Singleton
    @Provides
    fun provideThemeAdapter(): ThemeAdapter {
        return ThemeAdapter()
    }

    @Singleton
    @Provides
    fun provideTimeZoneAdapter(): TimeZoneAdapter {
        return TimeZoneAdapter()
    }

    @Singleton
    @Provides
    fun provideAlarmAdapter(): AlarmAdapter {
        return AlarmAdapter()
    }

    /**
     * The method spells "Onboarding" differently from OnBoardingAdapter; only the return type
     * matters for injection.
     */
    @Singleton
    @Provides
    fun provideOnboardingAdapter(): OnBoardingAdapter {
        return OnBoardingAdapter()
    }

}

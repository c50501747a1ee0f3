/*
 * Creates two Retrofit clients that parse responses with Gson, and builds one API service from
 * each.
 */
package com.callanix.sandtimer.presentation.di

import com.callanix.sandtimer.data.api.CityApiService
import com.callanix.sandtimer.data.api.ThemeApiService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetModule {

    @Singleton
    @Provides
    @Named("clock_master")
    fun provideClockMasterRetrofit(): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("http://themes.example")
            .build()
    }

    @Singleton
    @Provides
    fun provideThemeApiService(@Named("clock_master") retrofit: Retrofit): ThemeApiService {
        return retrofit.create(ThemeApiService::class.java)
    }

    @Singleton
    @Provides
    @Named("time_zone")
    fun provideTimeZoneRetrofit(): Retrofit {
        // Retrofit resolves relative endpoint paths against this base, so paths declared in
        // CityApiService land under its api segment.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("http://worldtimeapi.org/api/")
            .build()
    }

    @Singleton
    @Provides
    fun provideTimeZoneApiService(@Named("time_zone") retrofit: Retrofit): CityApiService {
        return retrofit.create(CityApiService::class.java)
    }

}

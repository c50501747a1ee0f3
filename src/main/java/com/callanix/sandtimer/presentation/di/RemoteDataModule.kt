/*
 * Wraps each Retrofit service in a remote data source implementation and binds it to the interface
 * that RepositoryModule consumes.
 */
package com.callanix.sandtimer.presentation.di

import com.callanix.sandtimer.data.api.CityApiService
import com.callanix.sandtimer.data.api.ThemeApiService
import com.callanix.sandtimer.data.repository.datasource.theme.ThemeRemoteDataSource
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneRemoteDataSource
import com.callanix.sandtimer.data.repository.datasourceImpl.theme.ThemeRemoteDataSourceImpl
import com.callanix.sandtimer.data.repository.datasourceImpl.timeZone.TimeZoneRemoteDataSourceImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RemoteDataModule {

    @Singleton
    @Provides
    fun provideThemeRemoteDataSource(themeApiService: ThemeApiService): ThemeRemoteDataSource {
        return ThemeRemoteDataSourceImpl(themeApiService)
    }

    /**
     * CityApiService is built on the Retrofit client named time_zone in NetModule, so this data
     * source uses that client rather than the theme one.
     */
    @Singleton
    @Provides
    fun provideTimeZoneRemoteDataSource(cityApiService: CityApiService): TimeZoneRemoteDataSource {
        return TimeZoneRemoteDataSourceImpl(cityApiService)
    }

}

package com.callanix.sandtimer.presentation.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Hands out the app's one preferences file, shared by the activities that store the permission
 * flag and the settings.
 */
@Module
class SharedPreferencesModule {

    @Singleton
    @Provides
    fun provideSharedPreferences(app: Application): SharedPreferences {
        return app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    }

}

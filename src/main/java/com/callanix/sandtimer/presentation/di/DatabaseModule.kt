/*
 * Builds one Room database and exposes its two DAOs from it, so the alarm and time zone DAOs share
 * the same database instance.
 */
package com.callanix.sandtimer.presentation.di

import android.app.Application

import androidx.room.Room

import com.callanix.sandtimer.data.db.AlarmDao
import com.callanix.sandtimer.data.db.ClockMasterDatabase
import com.callanix.sandtimer.data.db.TimeZoneDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideClockMasterDatabase(app: Application): ClockMasterDatabase {
        // If the schema version changes with no migration defined, fallbackToDestructiveMigration
        // makes Room drop and recreate the tables, deleting saved alarms and time zones rather
        // than failing to open.
        return Room.databaseBuilder(
            app,
            ClockMasterDatabase::class.java,
            "alarm"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideAlarmDao(clockMasterDatabase: ClockMasterDatabase): AlarmDao {
        return clockMasterDatabase.alarmDao()
    }

    @Singleton
    @Provides
    fun provideTimeZoneDao(clockMasterDatabase: ClockMasterDatabase): TimeZoneDao {
        return clockMasterDatabase.timeZoneDao()
    }

}

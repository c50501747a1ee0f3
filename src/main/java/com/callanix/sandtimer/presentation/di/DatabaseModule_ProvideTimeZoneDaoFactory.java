/*
 * Builds TimeZoneDao objects by taking a ClockMasterDatabase from its provider and handing it to
 * DatabaseModule.provideTimeZoneDao. It works the same way as the alarm DAO factory, but for the
 * time-zone DAO.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.data.db.ClockMasterDatabase;
import com.callanix.sandtimer.data.db.TimeZoneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideTimeZoneDaoFactory implements Factory<TimeZoneDao> {
  private final DatabaseModule module;

  // Queried on each get(); whether every DAO shares one database depends on how the component
  // scopes this provider.
  private final Provider<ClockMasterDatabase> clockMasterDatabaseProvider;

  public DatabaseModule_ProvideTimeZoneDaoFactory(DatabaseModule module,
      Provider<ClockMasterDatabase> clockMasterDatabaseProvider) {
    this.module = module;
    this.clockMasterDatabaseProvider = clockMasterDatabaseProvider;
  }

  // The database must be obtained before the module call because it is that call's only argument;
  // nothing is cached, so repeated calls reach the module each time.
  @Override
  public TimeZoneDao get() {
    return provideTimeZoneDao(module, clockMasterDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTimeZoneDaoFactory create(DatabaseModule module,
      Provider<ClockMasterDatabase> clockMasterDatabaseProvider) {
    return new DatabaseModule_ProvideTimeZoneDaoFactory(module, clockMasterDatabaseProvider);
  }

  // If the module returns null, checkNotNullFromProvides throws instead of handing out a null DAO.
  public static TimeZoneDao provideTimeZoneDao(DatabaseModule instance,
      ClockMasterDatabase clockMasterDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeZoneDao(clockMasterDatabase));
  }
}

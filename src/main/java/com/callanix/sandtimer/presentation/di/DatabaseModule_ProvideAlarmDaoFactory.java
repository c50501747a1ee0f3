/*
 * Builds AlarmDao objects by first taking a ClockMasterDatabase from its provider and then passing
 * it to DatabaseModule.provideAlarmDao. This ties the DAO to whatever database the component
 * supplies.
 */
package com.callanix.sandtimer.presentation.di;

import com.callanix.sandtimer.data.db.AlarmDao;
import com.callanix.sandtimer.data.db.ClockMasterDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideAlarmDaoFactory implements Factory<AlarmDao> {
  private final DatabaseModule module;

  // Read on every get(); whether the same database comes back each time depends on how the
  // component scopes this provider, not on this class.
  private final Provider<ClockMasterDatabase> clockMasterDatabaseProvider;

  public DatabaseModule_ProvideAlarmDaoFactory(DatabaseModule module,
      Provider<ClockMasterDatabase> clockMasterDatabaseProvider) {
    this.module = module;
    this.clockMasterDatabaseProvider = clockMasterDatabaseProvider;
  }

  // The database is fetched first because the module method needs it as its argument; no DAO is
  // kept, so each call asks the module again.
  @Override
  public AlarmDao get() {
    return provideAlarmDao(module, clockMasterDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAlarmDaoFactory create(DatabaseModule module,
      Provider<ClockMasterDatabase> clockMasterDatabaseProvider) {
    return new DatabaseModule_ProvideAlarmDaoFactory(module, clockMasterDatabaseProvider);
  }

  // checkNotNullFromProvides throws if the module returns a null DAO, so the failure surfaces at
  // injection.
  public static AlarmDao provideAlarmDao(DatabaseModule instance,
      ClockMasterDatabase clockMasterDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmDao(clockMasterDatabase));
  }
}

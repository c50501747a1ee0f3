/*
 * Builds ClockMasterDatabase objects by passing the Application from its provider to
 * DatabaseModule.provideClockMasterDatabase. The DAO factories in the same package depend on the
 * result.
 */
package com.callanix.sandtimer.presentation.di;

import android.app.Application;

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
public final class DatabaseModule_ProvideClockMasterDatabaseFactory implements Factory<ClockMasterDatabase> {
  private final DatabaseModule module;

  // Supplies the Application handed to the module, read afresh on each get().
  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideClockMasterDatabaseFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  // This class keeps no database, so any single-instance behaviour must come from the component
  // that wraps this factory; each call here runs the module method again.
  @Override
  public ClockMasterDatabase get() {
    return provideClockMasterDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvideClockMasterDatabaseFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideClockMasterDatabaseFactory(module, appProvider);
  }

  // A null database from the module makes checkNotNullFromProvides throw instead of being
  // injected.
  public static ClockMasterDatabase provideClockMasterDatabase(DatabaseModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideClockMasterDatabase(app));
  }
}

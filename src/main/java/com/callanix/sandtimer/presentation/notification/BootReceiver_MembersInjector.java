/*
 * Fills a BootReceiver's getSavedAlarmUseCase field from a Provider stored at construction.
 * injectMembers calls the provider and passes the result to a static setter, which assigns the
 * field directly. That direct assignment from another class means the field cannot be private.
 */
package com.callanix.sandtimer.presentation.notification;

import com.callanix.sandtimer.domain.usecase.alarm.GetSavedAlarmUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<GetSavedAlarmUseCase> getSavedAlarmUseCaseProvider;

  public BootReceiver_MembersInjector(
      Provider<GetSavedAlarmUseCase> getSavedAlarmUseCaseProvider) {
    this.getSavedAlarmUseCaseProvider = getSavedAlarmUseCaseProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<GetSavedAlarmUseCase> getSavedAlarmUseCaseProvider) {
    return new BootReceiver_MembersInjector(getSavedAlarmUseCaseProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // The provider is queried only here, when injection happens, not when the injector is built.
    injectGetSavedAlarmUseCase(instance, getSavedAlarmUseCaseProvider.get());
  }

  /**
   * Being static, this can set the field with a value the caller already holds, bypassing the
   * provider.
   */
  public static void injectGetSavedAlarmUseCase(BootReceiver instance,
      GetSavedAlarmUseCase getSavedAlarmUseCase) {
    instance.getSavedAlarmUseCase = getSavedAlarmUseCase;
  }
}

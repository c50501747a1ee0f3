/*
 * Declares the one method through which an AlarmScreenActivity receives its dependencies.
 */
package com.callanix.sandtimer.presentation.ui.alarmScreen;

public interface AlarmScreenActivity_GeneratedInjector {
  void injectAlarmScreenActivity(AlarmScreenActivity alarmScreenActivity);
}

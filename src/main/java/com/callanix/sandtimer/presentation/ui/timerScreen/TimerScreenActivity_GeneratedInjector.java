package com.callanix.sandtimer.presentation.ui.timerScreen;

/**
 * Entry point through which the component fills a TimerScreenActivity's injected fields after the
 * activity has been created.
 */
public interface TimerScreenActivity_GeneratedInjector {
  /**
   * The generated component implements this; inject() casts the component to it.
   */
  void injectTimerScreenActivity(TimerScreenActivity timerScreenActivity);
}

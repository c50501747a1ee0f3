package com.callanix.sandtimer.presentation.ui.splash;

/**
 * Entry point through which the component fills a SplashActivity's injected fields after the
 * activity has been created.
 */
public interface SplashActivity_GeneratedInjector {
  /**
   * The generated component implements this; inject() casts the component to it.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}

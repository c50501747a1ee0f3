/*
 * Declares the one method through which a BootReceiver receives its dependencies.
 */
package com.callanix.sandtimer.presentation.notification;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}

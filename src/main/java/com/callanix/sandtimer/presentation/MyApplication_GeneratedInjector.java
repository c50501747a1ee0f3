/*
 * Members-injection contract through which the root component injects the application object.
 */
package com.callanix.sandtimer.presentation;

/** @see MyApplication_HiltComponents.SingletonC */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}

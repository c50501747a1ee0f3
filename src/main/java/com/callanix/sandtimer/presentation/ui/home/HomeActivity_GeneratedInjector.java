/*
 * Declares the one method through which a HomeActivity receives its dependencies.
 */
package com.callanix.sandtimer.presentation.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

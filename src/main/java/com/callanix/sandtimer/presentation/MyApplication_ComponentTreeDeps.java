package com.callanix.sandtimer.presentation;

/**
 * Marker for the component tree of this application. See {@link
 * com.callanix.sandtimer.presentation.MyApplication_HiltComponents} for all components and their relationships for this application.
 */
public final class MyApplication_ComponentTreeDeps {
}

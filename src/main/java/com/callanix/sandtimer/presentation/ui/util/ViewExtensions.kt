/*
 * Sets a click listener that ignores the clicked view and runs the action.
 */
package com.callanix.sandtimer.presentation.ui.util

import android.view.View

fun View.clickTo(action: () -> Unit) {
    setOnClickListener { action() }
}

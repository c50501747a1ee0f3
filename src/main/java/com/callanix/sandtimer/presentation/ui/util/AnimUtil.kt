/*
 * Starts one of four view animations, each loaded afresh from the app's anim resources through the
 * given context and started on the view at once.
 */
package com.callanix.sandtimer.presentation.ui.util

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.callanix.sandtimer.R

object AnimUtil {

    /**
     * Each call loads a new Animation, so views never share one instance.
     */
    fun animateLeftToRight(view: View, context: Context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.left_to_right))
    }

    fun animateRightToLeft(view: View, context: Context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.right_to_left))
    }

    fun animateTopIn(view: View, context: Context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.from_top))
    }

    fun animateBottomIn(view: View, context: Context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.from_bottom))
    }
}

/*
 * Builds a bounce-in AnimatorSet without starting it, and the caller sets its duration and starts
 * it, as Render does.
 */
package com.welvatec.epicwallpapers.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object Bounce {
    /**
     * Fades the view in while it grows past its size and settles back to it.
     */
    fun In(view: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        // Keyframes are spaced evenly over the duration, so the scale reaches 1.05 at one third
        // and 0.9 at two thirds.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.3f, 1.05f, 0.9f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.3f, 1.05f, 0.9f, 1f)
        )
        return animatorSet
    }
}

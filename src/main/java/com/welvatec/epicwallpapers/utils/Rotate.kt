/*
 * Builds a rotate-in AnimatorSet without starting it, for Render to time and start.
 */
package com.welvatec.epicwallpapers.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object Rotate {
    /**
     * Fades the view in while it turns down into place around its bottom-left corner.
     */
    fun InUpLeft(view: View): AnimatorSet {
        // The pivot is set at once and stays after the animation. Before layout the height is 0,
        // which puts the pivot near the top.
        view.pivotX = view.paddingLeft.toFloat()
        view.pivotY = (view.height - view.paddingBottom).toFloat()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, View.ROTATION, 90f, 0f),
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        )
        return animatorSet
    }
}

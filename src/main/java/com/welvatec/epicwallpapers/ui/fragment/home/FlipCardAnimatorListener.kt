/*
 * Sets the given view to GONE when an animation ends, so it stops taking layout space; a cancelled
 * Animator also reaches onAnimationEnd.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.animation.Animator
import android.view.View

class FlipCardAnimatorListener(private val inVisibleView: View) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        inVisibleView.visibility = View.GONE
    }

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}

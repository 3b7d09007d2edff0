/*
 * Implements every animator callback as empty, for places that need a listener but no reaction.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.animation.Animator

class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}

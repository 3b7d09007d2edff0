/*
 * Implements each Animator.AnimatorListener callback as an empty method, so attaching it reacts to
 * no animation event.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.animation.Animator

class ReqMyWallpaperShowDialogAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}

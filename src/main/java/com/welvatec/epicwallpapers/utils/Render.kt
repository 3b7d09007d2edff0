/*
 * Holds one AnimatorSet and a duration, and start() puts the duration on the set and then starts
 * it.
 */
package com.welvatec.epicwallpapers.utils

import android.animation.AnimatorSet
import android.content.Context

/**
 * Plays a view animation built by Bounce or Rotate. The duration set last applies to every later
 * start.
 */
class Render(private val context: Context) {
    /**
     * One second unless setDuration has been called.
     */
    private var duration: Long = 1000
    private var animatorSet: AnimatorSet? = null

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setAnimation(animatorSet: AnimatorSet) {
        this.animatorSet = animatorSet
    }

    fun start() {
        // Calling start() before any setAnimation does nothing.
        animatorSet?.let {
            it.duration = duration
            it.start()
        }
    }
}

/*
 * Counts down six seconds in one-second ticks, then pauses the boost animation and raises the
 * shared flag so any holder of the same BooleanRef sees completion.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.CountDownTimer

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding

import kotlin.jvm.internal.Ref

class BoostAnimationTimer(
    private val binding: CustomGemsBoostLayoutBinding,
    private val isComplete: Ref.BooleanRef
) : CountDownTimer(6000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        binding.lotie.pauseAnimation()
        isComplete.element = true
    }
}

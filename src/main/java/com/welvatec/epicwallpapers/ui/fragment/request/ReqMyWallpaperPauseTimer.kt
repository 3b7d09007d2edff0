/*
 * Waits six seconds, then pauses the lotie animation and sets a shared flag to true.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.CountDownTimer

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding

import kotlin.jvm.internal.Ref

class ReqMyWallpaperPauseTimer(
    private val binding: CustomGemsBoostLayoutBinding,
    private val isComplete: Ref.BooleanRef
) : CountDownTimer(6000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        binding.lotie.pauseAnimation()
        // The flag is a BooleanRef, so code holding the same reference sees the change.
        isComplete.element = true
    }

}

/*
 * Runs a three-second countdown whose ticks do nothing; when it finishes, it logs a
 * gems-boost-delivered event for the stored user, stops the binding's lotie animation and
 * dismisses the dialog.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.app.AlertDialog
import android.os.CountDownTimer

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.utils.eventOccur

class BoostCountDownShort(
    private val fragment: ReqFavWallpaperFragment,
    private val binding: CustomGemsBoostLayoutBinding,
    private val dialog: AlertDialog
) : CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // The user id falls back to 0 when none is stored.
        val userId = fragment.sharedPreferences.getInt("userId", 0)
        eventOccur("request_gems_boost_delivered", "request gems boost delivered", userId, fragment.requireContext())
        binding.lotie.cancelAnimation()
        dialog.dismiss()
    }
}

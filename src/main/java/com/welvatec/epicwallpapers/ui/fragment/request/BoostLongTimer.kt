/*
 * Waits five seconds, then records a gems-boost-delivered event for the stored user, stops the
 * boost animation and closes the dialog.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.app.AlertDialog
import android.os.CountDownTimer

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.utils.eventOccur

class BoostLongTimer(
    private val fragment: ReqAllWallpaperFragment,
    private val binding: CustomGemsBoostLayoutBinding,
    private val dialog: AlertDialog
) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // With no stored userId the event is sent with user 0.
        val userId = fragment.sharedPreferences.getInt("userId", 0)
        // requireContext throws if the fragment has detached before the timer ends.
        eventOccur("request_gems_boost_delivered", "request gems boost delivered", userId, fragment.requireContext())
        binding.lotie.cancelAnimation()
        dialog.dismiss()
    }
}

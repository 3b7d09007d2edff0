/*
 * Works the same way as the three-second timer but waits five seconds. When it finishes, it logs
 * the gems-boost-delivered event for the saved user id, cancels the lotie animation and dismisses
 * the dialog.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.app.AlertDialog
import android.os.CountDownTimer

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.utils.eventOccur

class ReqMyWallpaperCountDownTimer2(
    private val fragment: ReqMyWallpaperFragment,
    private val binding: CustomGemsBoostLayoutBinding,
    private val dialog: AlertDialog
) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {


    }

    override fun onFinish() {
        // If no "userId" has been saved, the id is 0.
        val userId = fragment.sharedPreferences.getInt("userId", 0)
        eventOccur(
            "request_gems_boost_delivered",
            "request gems boost delivered",
            userId,
            fragment.requireContext()
        )
        binding.lotie.cancelAnimation()

        dialog.dismiss()
    }


}

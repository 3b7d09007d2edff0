/*
 * Counts down four seconds in one-second ticks, ignoring each tick, then closes the dialog if one
 * was given and opens DailyRewardActivity from the fragment's context.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.app.AlertDialog
import android.content.Intent
import android.os.CountDownTimer
import com.welvatec.epicwallpapers.ui.activity.DailyRewardActivity

class DailyRewardTimer(private val alertDialog: AlertDialog?, private val fragment: HomeFragment): CountDownTimer(4000,1000){
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        if (alertDialog != null){
            alertDialog.dismiss()
        }
        fragment.startActivity(Intent(fragment.requireContext(), DailyRewardActivity::class.java))

    }
}

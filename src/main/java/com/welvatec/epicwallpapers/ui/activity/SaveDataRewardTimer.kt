/*
 * Runs a 6-second countdown that shows the reward animation and the ads button. When it ends, it
 * marks today's reward as taken, restores the claim layout and opens DashboardActivity as a new
 * task.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.DailyRewardResponse

class SaveDataRewardTimer(var activity: DailyRewardActivity, var user: DailyRewardResponse): CountDownTimer(6000, 1000) {

    /**
     * Unlike ClaimRewardTimer, this does not resume the animation; each tick only sets visibility.
     */
    override fun onTick(p0: Long) {
        activity.binding.rewardClaimLayout.visibility = View.GONE
        activity.binding.dailyRewardLottie.visibility = View.VISIBLE
        activity.binding.adsBtn.visibility = View.VISIBLE
    }

    override fun onFinish() {
        // Only the today flag is stored here; no claim day is written from the response.
        DashboardActivity.setTodayReward(true)
        user.payload

        activity.binding.rewardClaimLayout.visibility = View.VISIBLE
        activity.binding.dailyRewardLottie.visibility = View.GONE
        activity.binding.adsBtn.visibility = View.GONE

        activity.startActivity(Intent(activity, DashboardActivity::class.java))
        activity.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
        activity.finishAffinity()
    }
}

/*
 * Runs a 4-second countdown that shows the daily reward animation in place of the claim layout.
 * When it ends, it records the claimed day, restores the layout and opens DashboardActivity as a
 * fresh task.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DailyRewardResponse

class ClaimRewardTimer(var activity: DailyRewardActivity, var result: ResponsesResult<DailyRewardResponse>): CountDownTimer(4000, 1000) {

    /**
     * onTick fires about once a second, so these visibility changes and the resume call repeat on
     * each tick with the same effect.
     */
    override fun onTick(p0: Long) {
        activity.binding.rewardClaimLayout.visibility = View.GONE
        activity.binding.dailyRewardLottie.visibility = View.VISIBLE
        activity.binding.dailyRewardLottie.resumeAnimation()
    }

    override fun onFinish() {
        DashboardActivity.setTodayReward(true)
        // The cast relies on the timer being built only from a Success result, as in
        // ClaimResultCollector, and a missing reward day throws here.
        DashboardActivity.setClaimDay((result as ResponsesResult.Success).value.payload?.reward?.day!!)

        activity.binding.rewardClaimLayout.visibility = View.VISIBLE
        activity.binding.dailyRewardLottie.visibility = View.GONE
        activity.binding.adsBtn.visibility = View.GONE

        activity.startActivity(Intent(activity, DashboardActivity::class.java))
        activity.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
        // finishAffinity closes this activity and those below it in the task, so going back does
        // not return to the reward screen.
        activity.finishAffinity()
    }
}

/*
 * Handles each logout result for a SettingFragment. On a 200 response it shows the server message,
 * wipes the preferences, resets DashboardActivity's companion flags and restarts DashboardActivity
 * as a new task. Loading is ignored, and a failure only hides the progress view.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import android.content.Intent
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LogoutResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the logout request's results for the given SettingFragment.
 */
internal class LogoutResultCollector(private val fragment : SettingFragment) : FlowCollector<ResponsesResult<LogoutResponse>> {
    override suspend fun emit(value: ResponsesResult<LogoutResponse>) {
        when (value) {
            is ResponsesResult.Loading -> {}
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
                value.let {
                    it.value.metadata?.let {
                        when (it.responseCode){
                            200 -> {
                                // Other success codes leave the progress view visible, because
                                // only 200 reaches this branch.
                                fragment.binding.prog.visibility = View.GONE
                                Snackbar.make(fragment.binding.root, "${it.message}",Snackbar.LENGTH_LONG).show()
                                // clear() drops every key in this preferences file, including any
                                // stored login data, and apply() writes it to disk asynchronously.
                                fragment.sharedPreferences.edit().run {
                                    clear()
                                    apply()
                                }
                                // These are companion properties that live for the whole process,
                                // so they must be reset here or the next user would inherit the
                                // old purchase and reward state.
                                DashboardActivity.is_purchased = false
                                DashboardActivity.fromAdminSubs = true
                                DashboardActivity.rewardCount = 0
                                DashboardActivity.todayReward = false
                                fragment.startActivity(Intent(fragment.requireContext(), DashboardActivity::class.java))
                                // The transition applies to the startActivity just above, so these
                                // two calls must stay in this order.
                                fragment.activity!!.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                                // This finishes this activity and those below it with the same
                                // affinity. Back then cannot return to signed-in screens, and only
                                // the new DashboardActivity remains.
                                fragment.activity!!.finishAffinity()
                            }
                        }
                    }
                }
            }
            is ResponsesResult.Failure -> {
                // Hides the progress view on every failure, whatever the error code.
                fragment.binding.prog.visibility = View.GONE
                if (!value.isNetworkError) {
                    val errorCode = value.errorCode
                    when (errorCode) {
                        500 -> {

                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles each result of a logout request for EditProfileFragment. On a success with code 200 it
 * hides the progress view, shows the server's message, wipes the fragment's shared preferences and
 * resets the purchase and reward flags kept in DashboardActivity's companion. It then starts
 * DashboardActivity and closes the current task's activities. Failures only hide the progress
 * view, and loading changes nothing.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LogoutResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

class LogoutCollector(private val fragment: EditProfileFragment) : FlowCollector<ResponsesResult<LogoutResponse>> {

    override suspend fun emit(result: ResponsesResult<LogoutResponse>) {
        when (result) {
            is ResponsesResult.Loading -> fragment.binding
            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                fragment.apply {
                    val metadata = result.value.metadata
                    if (metadata?.responseCode == 200) {
                        binding.prog.visibility = View.GONE
                        Snackbar.make(binding.root, metadata.message.toString(), Snackbar.LENGTH_LONG).show()
                        // clear drops every key, not just login data; apply updates memory at once
                        // and saves to disk in the background.
                        val editor = sharedPreferences.edit()
                        editor.clear()
                        editor.apply()
                        DashboardActivity.is_purchased = false
                        DashboardActivity.fromAdminSubs = true
                        DashboardActivity.rewardCount = 0
                        DashboardActivity.todayReward = false
                        startActivity(Intent(requireContext(), DashboardActivity::class.java))
                        activity!!.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                        // This runs after startActivity, so the new DashboardActivity stays while
                        // this activity and the ones below it with the same affinity are finished.
                        activity!!.finishAffinity()
                    }
                }
            }
            is ResponsesResult.Failure -> {
                fragment.apply {
                    binding.prog.visibility = View.GONE
                    val errorCode = result.errorCode
                    when {
                        result.errorCode == 500 -> {

                        }
                        result.isNetworkError -> {

                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}

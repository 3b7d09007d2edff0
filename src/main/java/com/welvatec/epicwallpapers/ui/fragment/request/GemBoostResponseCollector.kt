/*
 * Turns gem-boost responses into on-screen changes for ReqMyWallpaperFragment, using three values
 * the fragment set before the request: pos, boost_result and gems_count. A Success always shows
 * its metadata message, and unless that message reports too few gems it finds the row at pos, adds
 * boost_result to its like label and progress bar, and subtracts gems_count from the top-bar gem
 * total. is_purchased decides which adapter's holder the row must be, and only the list with ads
 * adjusts pos first. Both pending values are cleared after use. Loading and Failure leave the
 * screen unchanged.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.GemBoostReqWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter

import java.net.HttpURLConnection

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a gem-boost response to the row at fragment.pos and to the gem total shown in the
 * dashboard top bar.
 */
internal class GemBoostResponseCollector(private val fragment: ReqMyWallpaperFragment) :
    FlowCollector<ResponsesResult<GemBoostReqWalResponse>> {

    override suspend fun emit(result: ResponsesResult<GemBoostReqWalResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                fragment.binding
            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // With no metadata the result is dropped before any message is shown.
                val loggingResponse = result.value.metadata ?: return
                Snackbar.make(fragment.binding.root, loggingResponse.message.toString(), Snackbar.LENGTH_LONG)
                    .show()
                // The message is always shown, but the row and the gem total change only when it
                // is not exactly "No Enough Gems".
                if (loggingResponse.message.toString() != "No Enough Gems"){

                    // is_purchased must match the adapter in use, because a holder of the other
                    // type fails the safe cast and the row is skipped.
                    if (DashboardActivity.is_purchased) {
                        // The row at fragment.pos is updated only when it is laid out with this
                        // adapter's holder.
                        val progressBar1 = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? ReqWalShowWithOutAdsAdapter.MyViewHolder
                        // A row that is off screen has no holder, so its label keeps the old
                        // count, while the gem total below still drops.
                        if (progressBar1 != null) {
                            val likesText = progressBar1.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                            val progressBar = progressBar1.itemView.findViewById<ProgressBar>(R.id.progressBar)
                            // The old count is read once so the label and the bar get the same value,
                            // e.g. 40 likes with boost_result 10 gives 50 for both; the label must
                            // hold a plain integer.
                            val likes = likesText.text.toString()
                            likesText.text = (likes.toInt() + fragment.boost_result).toString()
                            progressBar.progress = likes.toInt() + fragment.boost_result
                        }
                        // The gem total is parsed from the top bar text and reduced by gems_count,
                        // e.g. 100 minus 25 shows 75.
                        val gemsCount =  (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString().toInt()
                        (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text = (gemsCount - fragment.gems_count).toString()
                        // Zeroing the pending cost and boost keeps a repeated success from
                        // deducting gems or adding likes twice.
                        fragment.gems_count = 0
                        fragment.boost_result = 0
                    } else {
                        // Only positions 6, 13, 20, ... change here: 6 becomes 0, 13 becomes 14,
                        // 20 becomes 21; every other branch keeps pos as it is.
                        if (fragment.pos == 0) {
                            fragment.pos = 0
                        } else if (fragment.pos == 6) {
                            fragment.pos = 0
                        } else if ((fragment.pos - 5) % 7 == 0 && fragment.pos > 5) {
                            fragment.pos = fragment.pos
                        } else if ((fragment.pos - 6) % 7 == 0) {
                            fragment.pos = fragment.pos + 1
                        } else {
                            fragment.pos = fragment.pos
                        }
                        // Uses the possibly shifted pos; the row is updated only when its holder
                        // there is laid out and belongs to RequestWallShowAdapter.
                        val progressBar1 = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? RequestWallShowAdapter.MyViewHolder
                        if (progressBar1 != null) {
                            val likesText = progressBar1.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                            val progressBar = progressBar1.itemView.findViewById<ProgressBar>(R.id.progressBar)
                            val likes = likesText.text.toString()
                            likesText.text = (likes.toInt() + fragment.boost_result).toString()
                            progressBar.progress = likes.toInt() + fragment.boost_result
                        }
                        val gemsCount =  (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString().toInt()
                        (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text = (gemsCount - fragment.gems_count).toString()
                        // The same reset as in the purchased branch, so both paths leave nothing
                        // pending.
                        fragment.gems_count = 0
                        fragment.boost_result = 0
                    }
                }


            }
            is ResponsesResult.Failure -> {
                fragment.binding
                // Neither the internal-error case nor a network error changes anything on screen.
                when (result.errorCode) {
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    }

                    else -> {
                        if (result.isNetworkError) {
                        }
                    }
                }
            }
        }
    }

}

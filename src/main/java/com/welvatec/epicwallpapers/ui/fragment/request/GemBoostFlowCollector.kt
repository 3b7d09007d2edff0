/*
 * Handles the results of a gem-boost request made from ReqFavWallpaperFragment, collecting
 * ResponsesResult values from a flow. A Success with metadata always shows its message in a
 * Snackbar. Unless that message is exactly "No Enough Gems", it adds fragment.boost_result to the
 * likes of the row at fragment.pos and subtracts fragment.gems_count from the gem count in
 * DashboardActivity's top bar. It then resets both fields to 0. DashboardActivity.is_purchased
 * picks the expected holder type, and only the RequestWallShowAdapter branch remaps fragment.pos
 * first.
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

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own; boost_result and gems_count must be set on the fragment before a
 * success arrives, since this collector only consumes them.
 */
class GemBoostFlowCollector(private val fragment: ReqFavWallpaperFragment) : FlowCollector<ResponsesResult<GemBoostReqWalResponse>> {
    /**
     * Called once per emitted value; Loading and Failure values leave the screen and the
     * fragment's fields as they are.
     */
    override suspend fun emit(response: ResponsesResult<GemBoostReqWalResponse>) {
        when (response) {
            is ResponsesResult.Loading -> {
                fragment.binding
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $response")
                response.value.metadata?.let {
                    Snackbar.make(
                        fragment.binding.root,
                        it.message.toString(),
                        Snackbar.LENGTH_LONG
                    ).show()
                    // The comparison is exact and case-sensitive. A null message turns into the
                    // text "null" through toString(), so it takes the update path.
                    if (it.message.toString() != "No Enough Gems") {
                        //show the gems count and likes count
                        if (DashboardActivity.is_purchased) {
                            // Purchased users get the no-ads adapter, so fragment.pos is used
                            // unchanged. That row is updated only while it is laid out.
                            val viewHolder =
                                fragment.binding.recyclerview.findViewHolderForAdapterPosition(
                                    fragment.pos
                                ) as? ReqWalShowWithOutAdsAdapter.MyViewHolder

                            // Unlike the ad-boost collector, a missing holder does not end emit:
                            // the gem count below is still reduced and both fields are still
                            // reset.
                            if (viewHolder != null) {
                                val likesCount =
                                    viewHolder.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)

                                val main_progress =
                                    viewHolder.itemView.findViewById<ProgressBar>(R.id.progressBar)

                                // For example, a likes text of 40 with boost_result 15 gives 55
                                // for both the label and the progress bar; parseInt throws if the
                                // text is not a plain integer.
                                val likesCountInteger = likesCount.text.toString();
                                likesCount.text =
                                    (Integer.parseInt(likesCountInteger) + fragment.boost_result).toString()
                                main_progress.progress =
                                    Integer.parseInt(likesCountInteger) + fragment.boost_result
                            }

                            // The cast throws if the fragment is not attached to a
                            // DashboardActivity, because activity is then null or another type.
                            val topbar_gems_count =
                                (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount
                            val gemsCount = topbar_gems_count.text.toString()
                            // For example, a top bar showing 100 with gems_count 10 becomes 90.
                            topbar_gems_count.text =
                                (Integer.parseInt(gemsCount) - (fragment.gems_count)).toString()
                            // Resetting after use means a later success without new values adds 0
                            // likes and subtracts 0 gems instead of applying this boost again.
                            fragment.gems_count = 0
                            fragment.boost_result = 0
                        } else {
                            // Same remap as in the ad collector: 6 becomes 0, 13, 20, 27 and so on
                            // move up by one, every other position stays, and fragment.pos keeps
                            // the result.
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
                            val viewHolder =
                                fragment.binding.recyclerview.findViewHolderForAdapterPosition(
                                    fragment.pos
                                ) as? RequestWallShowAdapter.MyViewHolder

                            if (viewHolder != null) {
                                val likesCount =
                                    viewHolder.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)

                                val main_progress =
                                    viewHolder.itemView.findViewById<ProgressBar>(R.id.progressBar)

                                val likesCountInteger = likesCount.text.toString();
                                likesCount.text =
                                    (Integer.parseInt(likesCountInteger) + fragment.boost_result).toString()
                                main_progress.progress =
                                    Integer.parseInt(likesCountInteger) + fragment.boost_result
                            }

                            val topbar_gems_count =
                                (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount
                            val gemsCount = topbar_gems_count.text.toString()
                            topbar_gems_count.text =
                                (Integer.parseInt(gemsCount) - (fragment.gems_count)).toString()
                            // Reset here too, so this branch leaves the fragment in the same state
                            // as the purchased branch.
                            fragment.gems_count = 0
                            fragment.boost_result = 0
                        }

                    }

                }
            }

            is ResponsesResult.Failure -> {
                fragment.binding
                response.errorCode
                if (response.errorCode != 500) {
                    response.isNetworkError
                }
            }
        }
    }
}

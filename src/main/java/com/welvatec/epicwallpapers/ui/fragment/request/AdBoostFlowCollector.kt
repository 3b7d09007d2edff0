/*
 * Handles the results of an ad-boost request made from ReqFavWallpaperFragment, collecting
 * ResponsesResult values from a flow. Only a Success with non-null metadata changes anything. It
 * shows the message in a Snackbar and saves the returned ad view count. When that count reaches
 * DashboardActivity.totalAds it calls fragment.dataFromServer(), and it then adds the boost to the
 * likes of the row at fragment.pos. DashboardActivity.is_purchased decides which adapter's holder
 * that row must be.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AdBoostReqWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own; it reads and writes the fragment's binding, pos and sharedPreferences
 * and DashboardActivity's shared fields.
 */
class AdBoostFlowCollector(private val fragment: ReqFavWallpaperFragment) : FlowCollector<ResponsesResult<AdBoostReqWalResponse>> {
    override suspend fun emit(response: ResponsesResult<AdBoostReqWalResponse>) {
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

                    // code for the saving the count of ad viewed
                    val editor = fragment.sharedPreferences.edit()
                    // The count is stored, in adsViewCount and under the "adViewCount" key, only
                    // when payload and adViewCount are both present; otherwise adsViewCount keeps
                    // its earlier value for the check below.
                    response.value.payload?.let { adViewCount ->
                        adViewCount.adViewCount?.let {
                            DashboardActivity.adsViewCount = it.toInt()
                            editor.putInt("adViewCount", DashboardActivity.adsViewCount)
                        }

                    }
                    editor.apply()

                    // Runs after the update above, so the count just received decides whether
                    // dataFromServer() is called.
                    if (DashboardActivity.adsViewCount == DashboardActivity.totalAds) {
                        fragment.dataFromServer()
                    }

                    if (DashboardActivity.is_purchased) {
                        // If that row is not laid out or holds another holder type, emit returns
                        // here, after the preferences were saved, and leaves the row unchanged.
                        val viewHolder =
                            fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? ReqWalShowWithOutAdsAdapter.MyViewHolder ?: return

                        val likesCount =
                            viewHolder.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)

                        val main_progress =
                            viewHolder.itemView.findViewById<ProgressBar>(R.id.progressBar)

                        // The boost is the ads_boost_count string resource parsed as an integer
                        // and added to the current likes text. For example, a text of 40 and a
                        // resource of 5 give 45 for both the label and the progress bar.
                        val likesCountInteger = likesCount.text.toString()
                        likesCount.text =
                            (Integer.parseInt(likesCountInteger) + (fragment.getString(R.string.ads_boost_count).toInt())).toString()
                        main_progress.progress =
                            Integer.parseInt(likesCountInteger) + (fragment.getString(R.string.ads_boost_count).toInt())

                    } else {
                        // Net effect: 6 becomes 0, and 13, 20, 27 and so on, where (pos - 6) % 7
                        // == 0, move up by one. Every other position, including 0, 12 and 19,
                        // stays the same. The result is written back to fragment.pos.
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
                            fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? RequestWallShowAdapter.MyViewHolder ?: return

                        val likesCount =
                            viewHolder.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)

                        val main_progress =
                            viewHolder.itemView.findViewById<ProgressBar>(R.id.progressBar)

                        val likesCountInteger = likesCount.text.toString()
                        likesCount.text =
                            (Integer.parseInt(likesCountInteger) + (fragment.getString((R.string.ads_boost_count)).toInt())).toString()
                        main_progress.progress =
                            Integer.parseInt(likesCountInteger) + (fragment.getString(R.string.ads_boost_count).toInt())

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

/*
 * Handles the results of a boost request for a requested wallpaper; only a Success result does
 * anything visible. On success it shows the server message in a Snackbar. It saves the returned
 * adViewCount both in DashboardActivity.adsViewCount and in the fragment's shared preferences, and
 * asks the fragment to reload once that count equals DashboardActivity.totalAds. It then looks up
 * the row at fragment.pos in the fragment's RecyclerView, using the view holder type chosen by
 * DashboardActivity.is_purchased. On that row it adds the ads_boost_count integer to the likes
 * label and the progress bar.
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

import java.net.HttpURLConnection

import kotlinx.coroutines.flow.FlowCollector

internal class AdBoostResponseCollector(private val fragment: ReqMyWallpaperFragment) :
    FlowCollector<ResponsesResult<AdBoostReqWalResponse>> {

    /**
     * Loading and Failure only read fragment.binding; all visible work happens in the Success
     * branch.
     */
    override suspend fun emit(result: ResponsesResult<AdBoostReqWalResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                fragment.binding
            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // Null metadata stops handling here, so neither the stored count nor the row is
                // updated.
                val loggingResponse = result.value.metadata ?: return
                Snackbar.make(fragment.binding.root, loggingResponse.message.toString(), Snackbar.LENGTH_LONG)
                    .show()




                val sharedPreferences = fragment.sharedPreferences
                val editor = sharedPreferences.edit()
                // If the payload has no adViewCount, the static and stored counts keep their
                // earlier values and apply commits an empty edit.
                result.value.payload?.adViewCount?.let {
                    DashboardActivity.adsViewCount = it.toInt()
                    editor.putInt("adViewCount", DashboardActivity.adsViewCount)
                }
                editor.apply()
                // The reload runs on equality only; for example, with totalAds 5 only a returned
                // count of exactly 5 calls dataFromServer.
                if (DashboardActivity.adsViewCount == DashboardActivity.totalAds) {
                    fragment.dataFromServer()
                }
                if (DashboardActivity.is_purchased) {
                    // The as? cast gives null when no holder of this type is bound at pos, for
                    // example when the row is off screen, and emit then returns without changing
                    // the likes.
                    val progressBar1 = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? ReqWalShowWithOutAdsAdapter.MyViewHolder ?: return
                    val likesText = progressBar1.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                    val progressBar = progressBar1.itemView.findViewById<ProgressBar>(R.id.progressBar)
                    val num_likes: String = likesText.text.toString()
                    val num_likes_int = num_likes.toInt()
                    val count_increment = fragment.getString(R.string.ads_boost_count)
                    // The label and the bar get the same sum; for example, likes "20" and
                    // ads_boost_count "5" give 25. Both the label text and the string resource
                    // must parse as Int.
                    likesText.text = (num_likes_int + count_increment.toInt()).toString()
                    progressBar.progress = (num_likes_int + count_increment.toInt())
                } else {
                    // Remaps pos before the lookup: 6 becomes 0, and any other pos with (pos - 6)
                    // % 7 == 0 moves up one (13 to 14, 20 to 21). Every other pos, including 0, 12
                    // and 19, stays as it is.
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
                    // Same update as the purchased branch, but against RequestWallShowAdapter
                    // holders at the remapped pos.
                    val progressBar1 = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? RequestWallShowAdapter.MyViewHolder ?: return
                    val likesText = progressBar1.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                    val progressBar = progressBar1.itemView.findViewById<ProgressBar>(R.id.progressBar)
                    val num_likes: String = likesText.text.toString()
                    val num_likes_int = num_likes.toInt()
                    val count_increment = fragment.getString(R.string.ads_boost_count)
                    likesText.text = (num_likes_int + count_increment.toInt()).toString()
                    progressBar.progress = (num_likes_int + count_increment.toInt())
                }

            }
            is ResponsesResult.Failure -> {
                fragment.binding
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

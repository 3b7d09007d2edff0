/*
 * Handles each result of an ad-boost request for a wallpaper request row in RequestFragment. On a
 * Success with metadata, it shows the server message in a Snackbar and stores the returned ad view
 * count in both the fragment's shared preferences and the static DashboardActivity.adsViewCount.
 * When that count reaches the total, it reloads the fragment's data. It then adds a fixed boost to
 * the likes label and progress bar of the row at the fragment's pos, choosing the list and holder
 * type from isSearch and DashboardActivity.is_purchased. The fragment must set pos, isSearch and
 * binding before a result is emitted, and emit must run on the main thread because it updates
 * views.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AdBoostReqWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestSearchAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the fragment and reads its pos, isSearch, binding and preferences at the moment each
 * result is emitted, so a single collector serves successive boosts.
 */
@Suppress("UNCHECKED_CAST")
class RequestFragmentAdBoostCollector(private val requestFragment: RequestFragment) :
    FlowCollector<ResponsesResult<AdBoostReqWalResponse>> {
    /**
     * Only a Success whose metadata is non-null changes anything. A null metadata, a Loading
     * result or a Failure leaves both the screen and the fragment's fields as they are.
     */
    override suspend fun emit(value: ResponsesResult<AdBoostReqWalResponse>) {
        value.also { result ->
            when (result) {
                is ResponsesResult.Success -> {
                    println("Side_banner response : ${result}")
                    val data = result.value.metadata
                    if (data != null) {
                        Snackbar.make(
                            requestFragment.binding.root,
                            data.message.toString(),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                        // The edit is applied even when the payload carries no adViewCount, and in
                        // that case nothing new is written.
                        val sharedPreferences = requestFragment.sharedPreferences
                        val editor = sharedPreferences.edit()
                        requestFragment.apply {
                            // The count is converted with toInt() and written both to the static
                            // DashboardActivity.adsViewCount and under the key adViewCount, so
                            // later reads of either source see the same number.
                            result.value.payload?.adViewCount?.let {
                                DashboardActivity.adsViewCount = it.toInt()
                                editor.putInt("adViewCount", DashboardActivity.adsViewCount)
                            }
                        }
                        editor.apply()
                        // Reaching the total exactly calls refreshData() first, and the row update
                        // below still follows it.
                        if (DashboardActivity.adsViewCount == DashboardActivity.totalAds){
                            requestFragment.apply {
                                refreshData()
                            }
                        }
                        // Search results live in a separate RecyclerView with their own adapter,
                        // so pos is looked up there without being remapped.
                        if (requestFragment.isSearch) {
                            val searchRecyclerView =
                                requestFragment.binding.searchRecyclerview
                            // If no holder of this adapter's type is laid out at pos, the row
                            // update is skipped.
                            val holder =
                                searchRecyclerView.findViewHolderForAdapterPosition(requestFragment.pos)
                            val viewHolder: RequestSearchAdapter.MyViewHolder =
                                holder as? RequestSearchAdapter.MyViewHolder ?: return
                            val is_like =
                                viewHolder.itemView.findViewById<View>(R.id.requested_wall_num_likes) as TextView
                            val progress_bar =
                                viewHolder.itemView.findViewById<View>(R.id.progressBar) as ProgressBar

                            // The label text must parse as an Int, or toInt() throws
                            // NumberFormatException. For example, with a label of 40 and a boost
                            // string that parses to 5, the label becomes 45 and the progress bar
                            // is set to 45.
                            val likes = is_like.text.toString()
                            is_like.text =
                                (likes
                                    .toInt() + requestFragment.getString(R.string.ads_boost_count).toInt()).toString()
                            progress_bar.progress =
                                likes
                                    .toInt() + requestFragment.getString(R.string.ads_boost_count).toInt()


                        } else {

                            // Purchasers' rows come from ReqWalShowWithOutAdsAdapter, and pos is
                            // used unchanged to find them.
                            if (DashboardActivity.is_purchased) {

                                val recyclerview_request_wall = requestFragment.binding.recyclerview
                                val holder = recyclerview_request_wall.findViewHolderForAdapterPosition(
                                    requestFragment.pos
                                )
                                val viewHolder: ReqWalShowWithOutAdsAdapter.MyViewHolder =
                                    holder as? ReqWalShowWithOutAdsAdapter.MyViewHolder ?: return
                                val is_like =
                                    viewHolder.itemView.findViewById<View>(R.id.requested_wall_num_likes) as TextView
                                val progress_bar =
                                    viewHolder.itemView.findViewById<View>(R.id.progressBar) as ProgressBar

                                val likes = is_like.text.toString()
                                is_like.text =
                                    (likes
                                        .toInt() + requestFragment.getString(R.string.ads_boost_count).toInt()).toString()
                                progress_bar.progress =
                                    likes
                                        .toInt() + requestFragment.getString(R.string.ads_boost_count).toInt()
                            } else {

                                // Without a purchase, pos is remapped before the lookup and
                                // written back to the fragment, so the new value persists after
                                // this call. A pos of 6 becomes 0, and 13, 20, 27 and so on (pos
                                // minus 6 divisible by 7) move up by one. The values 0, 5, 12, 19
                                // and all others stay as they are. Kotlin's % keeps the sign: 5
                                // gives -1 in the fourth test and stays 5, while -1 gives 0 there
                                // and becomes 0.
                                if (requestFragment.pos == 0) {
                                    requestFragment.pos = 0

                                } else if (requestFragment.pos == 6) {
                                    requestFragment.pos = 0

                                } else if ((requestFragment.pos - 5) % 7 == 0 && requestFragment.pos > 5) {
                                    requestFragment.pos = (requestFragment.pos)

                                } else if ((requestFragment.pos - 6) % 7 == 0) {
                                    requestFragment.pos = (requestFragment.pos + 1)

                                } else {
                                    requestFragment.pos = (requestFragment.pos)

                                }

                                // The lookup uses the remapped pos, and a holder of any other type
                                // at that position ends emit without a change.
                                val recyclerview_request_wall = requestFragment.binding.recyclerview
                                val holder =
                                    recyclerview_request_wall.findViewHolderForAdapterPosition(
                                        requestFragment.pos
                                    )
                                val viewHolder: RequestWallShowAdapter.MyViewHolder =
                                    holder as? RequestWallShowAdapter.MyViewHolder ?: return
                                val is_like =
                                    viewHolder.itemView.findViewById<View>(R.id.requested_wall_num_likes) as TextView
                                val progress_bar =
                                    viewHolder.itemView.findViewById<View>(R.id.progressBar) as ProgressBar

                                val likes = is_like.text.toString()
                                is_like.text =
                                    (likes
                                        .toInt() + requestFragment.getString(R.string.ads_boost_count).toInt()).toString()
                                progress_bar.progress =
                                    likes
                                        .toInt() + requestFragment.getString(R.string.ads_boost_count).toInt()

                            }
                        }

                    }
                }

                is ResponsesResult.Loading ->
                    requestFragment.binding

                is ResponsesResult.Failure -> {

                    requestFragment.binding
                    // A Failure changes nothing on screen, whatever its error code or network
                    // flag.
                    if (result.errorCode != null && result.errorCode == 500) {
                    } else if (result.isNetworkError) {
                    } else {
                    }

                }

                else -> {}
            }

        }

    }



}

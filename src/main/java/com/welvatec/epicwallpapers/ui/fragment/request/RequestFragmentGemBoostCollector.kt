/*
 * Handles each result of a gem-boost request for a wallpaper request row in RequestFragment. On a
 * Success with metadata, it shows the server message in a Snackbar. Unless that message is exactly
 * "No Enough Gems", it adds the fragment's boost_result to the row's likes label and progress bar
 * and subtracts the fragment's gems_count from the gem counter in DashboardActivity's top bar. The
 * row is found by the fragment's pos, in a list and holder type chosen from isSearch and
 * DashboardActivity.is_purchased. The fragment must set pos, boost_result and gems_count before a
 * result is emitted, and both amounts are reset to 0 afterwards only outside search.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.GemBoostReqWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestSearchAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the fragment, so the target position and both amounts are read from it when each
 * result arrives rather than when the collector is built.
 */
@Suppress("UNCHECKED_CAST")
class RequestFragmentGemBoostCollector(private val requestFragment: RequestFragment) :
    FlowCollector<ResponsesResult<GemBoostReqWalResponse>> {
    /**
     * A Success with null metadata, a Loading result or a Failure leaves the screen and the
     * fragment's fields untouched.
     */
    override suspend fun emit(value: ResponsesResult<GemBoostReqWalResponse>) {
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
                        // The check is an exact string match on the server message, so any other
                        // text is handled as a completed boost, and the Snackbar above has already
                        // shown the message either way.
                        if (data.message.toString() != "No Enough Gems") {
                            if (requestFragment.isSearch) {
                                val searchRecyclerView =
                                    requestFragment.binding.searchRecyclerview
                                // The row is updated only while it is still laid out. A non-null
                                // holder at pos must be of this adapter's type.
                                val holder =
                                    searchRecyclerView.findViewHolderForAdapterPosition(requestFragment.pos)
                                if (holder != null) {
                                    val viewHolder: RequestSearchAdapter.MyViewHolder =
                                        holder as RequestSearchAdapter.MyViewHolder
                                    val is_like =
                                        viewHolder.itemView.findViewById<View>(R.id.requested_wall_num_likes) as TextView
                                    val progress_bar =
                                        viewHolder.itemView.findViewById<View>(R.id.progressBar) as ProgressBar

                                    // The label text must parse as an Int, or toInt() throws. For
                                    // example, with a label of 40 and a boost_result of 3, both
                                    // the label and the progress become 43.
                                    val likes = is_like.text.toString()
                                    is_like.text =
                                        (likes
                                            .toInt() + requestFragment.boost_result).toString()
                                    progress_bar.progress =
                                        likes
                                            .toInt() + requestFragment.boost_result
                                }

                                // The gem counter is lowered even when the row is not laid out.
                                // For example, a counter of 100 and a gems_count of 10 shows 90.
                                // The cast throws if the fragment's activity is null or is not a
                                // DashboardActivity, and the counter text must also parse as an
                                // Int.
                                val edt_gems =
                                    (requestFragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount
                                // In the search branch, gems_count and boost_result keep their
                                // values, unlike in the two branches below, which clear them.
                                edt_gems.text =
                                    (edt_gems.text.toString()
                                        .toInt() - requestFragment.gems_count).toString()


                            } else {

                                // Purchasers' rows come from ReqWalShowWithOutAdsAdapter and are
                                // looked up at pos unchanged.
                                if (DashboardActivity.is_purchased) {

                                    val recyclerview_request_wall = requestFragment.binding.recyclerview
                                    val holder = recyclerview_request_wall.findViewHolderForAdapterPosition(
                                        requestFragment.pos
                                    )
                                    if (holder != null) {
                                        val viewHolder: ReqWalShowWithOutAdsAdapter.MyViewHolder =
                                            holder as ReqWalShowWithOutAdsAdapter.MyViewHolder
                                        val is_like =
                                            viewHolder.itemView.findViewById<View>(R.id.requested_wall_num_likes) as TextView
                                        val progress_bar =
                                            viewHolder.itemView.findViewById<View>(R.id.progressBar) as ProgressBar

                                        val likes = is_like.text.toString()
                                        is_like.text =
                                            (likes
                                                .toInt() + requestFragment.boost_result).toString()
                                        progress_bar.progress =
                                            likes
                                                .toInt() + requestFragment.boost_result
                                    }

                                    val edt_gems =
                                        (requestFragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount
                                    edt_gems.text =
                                        (edt_gems.text.toString()
                                            .toInt() - requestFragment.gems_count).toString()
                                    // Clearing both amounts after use means that a later emit with
                                    // no new boost set adds 0 and subtracts 0.
                                    requestFragment.gems_count = 0
                                    requestFragment.boost_result = 0

                                } else {

                                    // Without a purchase, pos is remapped and stored back in the
                                    // fragment: 6 becomes 0, 13, 20, 27 and so on each move up by
                                    // one, and every other value stays, including 5 (Kotlin's %
                                    // yields -1 there). A pos of -1 passes the fourth test and
                                    // becomes 0.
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

                                    val recyclerview_request_wall = requestFragment.binding.recyclerview
                                    val holder =
                                        recyclerview_request_wall.findViewHolderForAdapterPosition(
                                            requestFragment.pos
                                        )
                                    // The row is found at the remapped pos, and any non-null
                                    // holder there is cast to RequestWallShowAdapter.MyViewHolder.
                                    if (holder != null) {
                                        val viewHolder: RequestWallShowAdapter.MyViewHolder =
                                            holder as RequestWallShowAdapter.MyViewHolder
                                        val is_like =
                                            viewHolder.itemView.findViewById<View>(R.id.requested_wall_num_likes) as TextView
                                        val progress_bar =
                                            viewHolder.itemView.findViewById<View>(R.id.progressBar) as ProgressBar

                                        val likes = is_like.text.toString()
                                        is_like.text =
                                            (likes
                                                .toInt() + requestFragment.boost_result).toString()
                                        progress_bar.progress =
                                            likes
                                                .toInt() + requestFragment.boost_result
                                    }

                                    val edt_gems =
                                        (requestFragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount
                                    edt_gems.text =
                                        (edt_gems.text.toString()
                                            .toInt() - requestFragment.gems_count).toString()
                                    requestFragment.gems_count = 0
                                    requestFragment.boost_result = 0

                                }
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

/*
 * Applies the result of a favourite toggle to the tapped row of ReqMyWallpaperFragment's
 * RecyclerView. When the fragment is showing favourites, it also removes an unfavourited item from
 * reqFavList and redraws the list. The row comes from fragment.pos, which must hold the tapped
 * position before the result arrives. The ad-free adapter uses pos as is, while the ad-carrying
 * one first remaps it and stores the new value back. Only a 200 success touches the screen, and
 * only one with a payload changes the heart icon; Loading and Failure change nothing.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.widget.ImageView
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqTogleFavWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleFavResultCollector(
    private val fragment: ReqMyWallpaperFragment
) : FlowCollector<ResponsesResult<ReqTogleFavWalResponse>> {

    override suspend fun emit(result: ResponsesResult<ReqTogleFavWalResponse>) {
        when {
            result is ResponsesResult.Loading -> {
            }

            result is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                if (result.value.metadata?.responseCode == 200) {
                    // The purchase flag decides which adapter's holder type the row is cast to; on
                    // a mismatch the as? cast yields null and only the icon change is skipped.
                    if (DashboardActivity.is_purchased) {

                        // Null unless a MyViewHolder of this adapter is bound at pos, for
                        // example when the row has scrolled off screen.
                        val viewHolder = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? ReqWalShowWithOutAdsAdapter.MyViewHolder
                        val likeDislike = viewHolder?.itemView?.findViewById<ImageView>(R.id.like_dislike_image_view)
                        if (result.value.payload != null) {

                            // A favorite value of false and a null value are both treated as
                            // unfavourited.
                            if (result.value.payload?.favorite == true) {
                                likeDislike?.setImageResource(R.drawable.icons8_heart_filled_96)
                            } else {
                                likeDislike?.setImageResource(R.drawable.icons8_heart_empty_100)
                                if (fragment.isFav) {
                                    // Only the first entry with a matching id is removed, and
                                    // break ends the loop before removeAt can shift later indices
                                    // under it.
                                    for (i in 0 until fragment.reqFavList.size) {
                                        if (fragment.reqFavList[i]?.id == result.value.payload?.id) {
                                            fragment.reqFavList.removeAt(i)
                                            break
                                        }
                                    }

                                    // Passes the trimmed favourites as the second list with mode 2
                                    // and an empty first list.
                                    fragment.setRecyclerViewWOAds(ArrayList(),fragment.reqFavList,2)

                                }
                            }
                        }
                    } else {
                        // Adjust the position to the adapter layout used with ads
                        if (fragment.pos == 0) {
                            fragment.pos = 0
                        } else if (fragment.pos == 6) {
                            fragment.pos = 0
                        } else if (((fragment.pos - 5) % 7 == 0) && fragment.pos > 5) {
                            fragment.pos = fragment.pos
                        } else if ((fragment.pos - 6) % 7 == 0) {
                            // Positions of the form 7k+6 beyond 6 move down one place, so 13
                            // becomes 14 and 20 becomes 21. Pos 6 itself was sent to 0 above, and
                            // 12, which fits 7k+5, keeps its value like every other pos.
                            fragment.pos = fragment.pos + 1
                        } else {
                            fragment.pos = fragment.pos
                        }
                        // pos is stored back on the fragment, so later reads see the remapped
                        // value. Null unless a holder of this adapter is bound there.
                        val viewHolder =
                            fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? RequestWallShowAdapter.MyViewHolder
                        val likeDislike =
                            viewHolder?.itemView?.findViewById<ImageView>(R.id.like_dislike_image_view)
                        if (result.value.payload != null) {

                            if (result.value.payload?.favorite == true) {
                                likeDislike?.setImageResource(R.drawable.icons8_heart_filled_96)
                            } else {
                                likeDislike?.setImageResource(R.drawable.icons8_heart_empty_100)
                                // As in the ad-free branch, the item is dropped only in the
                                // favourites view, this time rebuilding through the ad-carrying
                                // setRecyclerView.
                                if (fragment.isFav) {
                                    for (i in 0 until fragment.reqFavList.size) {
                                        if (fragment.reqFavList[i]?.id == result.value.payload?.id) {
                                            fragment.reqFavList.removeAt(i)
                                            break
                                        }
                                    }

                                    fragment.setRecyclerView(ArrayList(),fragment.reqFavList,2)

                                }
                            }
                        }

                    }

                }
            }
            result is ResponsesResult.Failure -> {
                if (result.errorCode != null && result.errorCode == 500) {
                } else if (result.isNetworkError) {
                }
            }
        }

    }
}

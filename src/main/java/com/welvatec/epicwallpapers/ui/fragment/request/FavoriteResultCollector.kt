/*
 * Collects favorite-toggle results and sets the heart icon on the list row at fragment.pos. The
 * list and view-holder type depend on state: searchRecyclerview when isSearch is set; otherwise
 * recyclerview, with the no-ads adapter holder when DashboardActivity.is_purchased is set and the
 * ads adapter holder after pos is remapped. If the item comes back not favorited while the
 * fragment shows favorites (isFav), the matching entry is removed from reqFavList and the list is
 * rebuilt. The fragment must set pos before the request, and its view must exist, since binding is
 * read on every emission.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.widget.ImageView

import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqTogleFavWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestSearchAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteResultCollector(
    private val fragment: RequestFragment
) : FlowCollector<ResponsesResult<ReqTogleFavWalResponse>> {
    override suspend fun emit(result: ResponsesResult<ReqTogleFavWalResponse>) {
        when (result) {
            is ResponsesResult.Success -> {
                System.out.println("Side_banner response : " + result)
                if (result.value.metadata?.responseCode == 200) {
                    fragment.binding

                    // Stays null when the row is off-screen or its holder is of another type; the
                    // safe calls below then skip the icon change.
                    var like_dislike_image_view: ImageView?
                    if (fragment.isSearch) {
                        like_dislike_image_view =
                            (fragment.binding.searchRecyclerview.findViewHolderForAdapterPosition(fragment.pos) as? RequestSearchAdapter.MyViewHolder)?.itemView?.findViewById(
                                R.id.like_dislike_image_view
                            )
                        if (result.value.payload != null) {
                            if (result.value.payload?.favorite == true) {
                                like_dislike_image_view?.setImageResource(R.drawable.icons8_heart_filled_96)
                            } else {
                                like_dislike_image_view?.setImageResource(R.drawable.icons8_heart_empty_100)
                            }
                        }
                    } else {
                        // This global flag decides which adapter's holder class recyclerview is
                        // expected to hold.
                        if (DashboardActivity.is_purchased) {
                            like_dislike_image_view =
                                (fragment.binding.recyclerview.findViewHolderForAdapterPosition(
                                    fragment.pos
                                ) as? ReqWalShowWithOutAdsAdapter.MyViewHolder)?.itemView?.findViewById(
                                    R.id.like_dislike_image_view
                                )
                            if (result.value.payload != null) {
                                if (result.value.payload?.favorite == true) {
                                    like_dislike_image_view?.setImageResource(R.drawable.icons8_heart_filled_96)
                                } else {
                                    like_dislike_image_view?.setImageResource(R.drawable.icons8_heart_empty_100)
                                    if (fragment.isFav) {
                                        // On an empty list the range 0..-1 has no steps. Only the
                                        // first entry with a matching id is removed. If none
                                        // matches, the list is still rebuilt unchanged.
                                        for (i in 0..fragment.reqFavList.size - 1) {
                                            if (fragment.reqFavList[i].id == result.value.payload!!.id) {
                                                fragment.reqFavList.removeAt(i)
                                                break
                                            }
                                        }
                                        // Rebuilds the no-ads list from the trimmed reqFavList,
                                        // passed as the second argument after an empty list.
                                        fragment.setRecyclerViewWOAds(
                                            ArrayList(),
                                            fragment.reqFavList,
                                            2
                                        )
                                    }
                                }
                            }
                        } else {
                            // Remaps pos and writes it back to fragment.pos, so the new value
                            // stays after this call. Traced: 0 and 6 become 0. Values with (pos -
                            // 6) % 7 == 0, such as 13 or 20, become 14 or 21. Others stay as they
                            // are: 12 matches the (pos - 5) check, and 5 fails pos > 5 and gives
                            // -1 for (5 - 6) % 7 in Kotlin.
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
                            // The lookup uses the remapped pos, not the position the fragment
                            // first stored.
                            like_dislike_image_view =
                                (fragment.binding.recyclerview.findViewHolderForAdapterPosition(
                                    fragment.pos
                                ) as? RequestWallShowAdapter.MyViewHolder)?.itemView?.findViewById(
                                    R.id.like_dislike_image_view
                                )
                            if (result.value.payload != null) {
                                if (result.value.payload?.favorite == true) {
                                    like_dislike_image_view?.setImageResource(R.drawable.icons8_heart_filled_96)
                                } else {
                                    like_dislike_image_view?.setImageResource(R.drawable.icons8_heart_empty_100)
                                    if (fragment.isFav) {
                                        for (i in 0..fragment.reqFavList.size - 1) {
                                            // The !! relies on the payload null check made just
                                            // above.
                                            if (fragment.reqFavList[i].id == result.value.payload!!.id) {
                                                fragment.reqFavList.removeAt(i)
                                                break
                                            }
                                        }
                                        // Same removal and rebuild as the purchased branch, but
                                        // through setRecyclerView for the list with ads.
                                        fragment.setRecyclerView(
                                            ArrayList(),
                                            fragment.reqFavList,
                                            2
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is ResponsesResult.Loading -> {
                // Only touches the binding, which fails if the view is not created yet
                fragment.binding
            }

            is ResponsesResult.Failure -> {
                // Reads the binding only; a failure changes no view here, unlike the banner
                // collector, which hides its progress view.
                fragment.binding
                val errorCode = result.errorCode
                if (errorCode == 500) {

                } else {
                    val netWorkError = result.isNetworkError
                }
            }
        }
    }
}

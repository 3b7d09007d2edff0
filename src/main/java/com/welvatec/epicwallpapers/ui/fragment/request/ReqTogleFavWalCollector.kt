/*
 * Applies the result of a favorite toggle to ReqFavWallpaperFragment. It swaps the heart icon on
 * the row at fragment.pos. When fragment.isFav is set and the item is no longer a favorite, it
 * also removes that item from reqFavList and rebuilds the list. The purchased path uses
 * ReqWalShowWithOutAdsAdapter and setRecyclerViewWOAds; the other path remaps fragment.pos first,
 * then uses RequestWallShowAdapter and setRecyclerView. fragment.pos must hold the toggled row's
 * position before the result arrives. Loading, Failure and any non-200 code change no views here.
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

class ReqTogleFavWalCollector(private val fragment: ReqFavWallpaperFragment) :
    FlowCollector<ResponsesResult<ReqTogleFavWalResponse>> {
    override suspend fun emit(value: ResponsesResult<ReqTogleFavWalResponse>) {
        if (value is ResponsesResult.Loading)
            fragment.binding
        else if (value is ResponsesResult.Success) {
            println("Side_banner response : " + value)
            if (value.value.metadata?.responseCode == 200) {


                // Without ads, fragment.pos is the adapter position as is. The row must be laid
                // out and its holder must be ReqWalShowWithOutAdsAdapter.MyViewHolder for the icon
                // to be updated; otherwise only the list handling below runs.
                if(DashboardActivity.is_purchased() == true){

                    val viewHolder =
                        fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos)
                    val mImageView =
                        (viewHolder as? ReqWalShowWithOutAdsAdapter.MyViewHolder)?.itemView?.findViewById<ImageView>(
                            R.id.like_dislike_image_view
                        )


                    value.value.payload?.also {
                        // A favorite value of false or null both take the empty-heart branch.
                        if (it.favorite == true) {
                            mImageView?.setImageResource(
                                R.drawable.icons8_heart_filled_96
                            )
                        } else {
                            mImageView?.setImageResource(
                                R.drawable.icons8_heart_empty_100
                            )

                            // The heart is emptied in every case, but removal happens only while
                            // isFav is set. Only the first entry with a matching id is removed,
                            // and the loop breaks at once, so it never reads the shifted indices.
                            if (fragment.isFav ) {

                                for (j in 0 until fragment.reqFavList.size) {

                                    if (fragment.reqFavList[j].id == it.id) {
                                        fragment.reqFavList.removeAt(j)
                                        break
                                    }
                                }

                                // The list is rebuilt even when no id matched, so the view is
                                // refreshed from reqFavList as it stands.
                                fragment.setRecyclerViewWOAds(
                                    ArrayList(),
                                    fragment.reqFavList,
                                    2
                                )
                            }
                        }
                    }
                }else{

                    // fragment.pos is remapped before the lookup, and the result is stored back on
                    // the fragment. Traced cases: 0 and 6 become 0. 12 and 19 satisfy (pos - 5) %
                    // 7 == 0 with pos > 5, so they stay. 13 and 20 satisfy (pos - 6) % 7 == 0, so
                    // they become 14 and 21. 5 fails both tests, because Kotlin's -1 % 7 is -1, so
                    // it stays unchanged, as 3 does.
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

                    // The icon is updated only if the holder at the adjusted position is a laid-out
                    // RequestWallShowAdapter.MyViewHolder.
                    val viewHolder =
                        fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos)
                    val mImageView =
                        (viewHolder as? RequestWallShowAdapter.MyViewHolder)?.itemView?.findViewById<ImageView>(
                            R.id.like_dislike_image_view
                        )


                    value.value.payload?.also {
                        // The icon and removal rules match the purchased path, except that the
                        // list is rebuilt with setRecyclerView.
                        if (it.favorite == true) {
                            mImageView?.setImageResource(
                                R.drawable.icons8_heart_filled_96
                            )
                        } else {
                            mImageView?.setImageResource(
                                R.drawable.icons8_heart_empty_100
                            )

                            if (fragment.isFav ) {

                                for (j in 0 until fragment.reqFavList.size) {

                                    if (fragment.reqFavList[j].id == it.id) {
                                        fragment.reqFavList.removeAt(j)
                                        break
                                    }
                                }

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
        } else if (value is ResponsesResult.Failure) {
            fragment.binding
            val result = value
            result.errorCode

            if (result.errorCode == 500) {

            } else if (result.isNetworkError) {

            }
        }
    }
}

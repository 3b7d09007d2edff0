/*
 * Collects the favorite-toggle response and updates the heart icon on the row at fragment.pos.
 * When DashboardActivity reports a purchase, it looks up the ad-free adapter's holder. Otherwise
 * it remaps pos, writes the result back to the fragment, and looks up the ad adapter's holder. The
 * icon is filled or emptied from payload.favorite. If the item was unfavorited while isFav is
 * true, its entry is removed from reqFavList and the list is rebuilt in mode 2 from reqFavList
 * alone. Loading and Failure results change nothing.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.widget.ImageView

import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqTogleFavWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class ToggleFavCollector(private val fragment: ReqAllWallpaperFragment): FlowCollector<ResponsesResult<ReqTogleFavWalResponse>>{
    override suspend fun emit(value: ResponsesResult<ReqTogleFavWalResponse>) {
        when(value){
            is ResponsesResult.Loading->{

            }
            is ResponsesResult.Success ->{
                println("Side_banner response : "+value)
                // Responses with any code other than 200 are ignored.
                if(value.value.metadata?.responseCode==200){
                    if (DashboardActivity.is_purchased()) {
                        // The item at pos may have a bound view holder of the ad-free type. An
                        // off-screen position gives null and the icon update is skipped.
                        val holderWAds: com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter.MyViewHolder?
                                = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos!!)
                                as? ReqWalShowWithOutAdsAdapter.MyViewHolder

                        val like_dislike_iv: ImageView? =
                            holderWAds?.itemView?.findViewById(R.id.like_dislike_image_view)
                        if (value.value.payload != null) {
                            if (value.value.payload?.favorite == true) {
                                // like it
                                like_dislike_iv?.setImageResource(R.drawable.icons8_heart_filled_96)
                            } else {
                                // dislike it
                                like_dislike_iv?.setImageResource(R.drawable.icons8_heart_empty_100)
                                // With isFav true, an unfavorited item is removed from reqFavList.
                                // The list is then rebuilt ad-free, with an empty first list and
                                // mode 2.
                                if (fragment.isFav == true) {
                                    // Ids are compared with the payload's id, and the scan stops
                                    // at the first match. At most one entry is removed, and no
                                    // index past the shortened list is read.
                                    for (i in 0 until fragment.reqFavList!!.size) {
                                        if (fragment.reqFavList!![i]!!.id == value.value.payload!!.id) {
                                            fragment.reqFavList!!.removeAt(i)
                                            break
                                        }
                                    }
                                    fragment. setRecyclerViewWOAds(ArrayList(), fragment.reqFavList!!, 2)
                                }
                            }
                        }
                    }else{
                        // Traced remap: 0 stays 0 and 6 becomes 0. 12, 19 and 26 pass the
                        // (pos-5)%7 test and stay. 13, 20 and 27 pass the (pos-6)%7 test and
                        // become 14, 21 and 28. Any other value is unchanged.
                        if(fragment.pos!! ==0){
                            fragment.pos = 0
                        }else if(fragment.pos!! ==6) {
                            fragment.pos = 0
                        }else if((fragment.pos!!-5)%7==0 && fragment.pos!! >5) {
                            fragment.pos = fragment.pos!!
                        }else if((fragment.pos!!-6)%7==0) {
                            fragment.pos = fragment.pos!! +1
                        }else{
                            fragment.pos = fragment.pos!!
                        }
                        // The icon is updated only when the remapped position has a bound
                        // RequestWallShowAdapter holder.
                        val holder: RequestWallShowAdapter.MyViewHolder?
                                = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos!!)
                                as? RequestWallShowAdapter.MyViewHolder

                        val like_dislike_iv: ImageView? =
                            holder?.itemView?.findViewById(R.id.like_dislike_image_view)
                        if (value.value.payload != null) {
                            if (value.value.payload?.favorite == true) {
                                // like it
                                like_dislike_iv?.setImageResource(R.drawable.icons8_heart_filled_96)
                            } else {
                                // dislike it
                                like_dislike_iv?.setImageResource(R.drawable.icons8_heart_empty_100)
                                // This is the same removal as the purchased branch, but the list
                                // is rebuilt through setRecyclerView.
                                if (fragment.isFav == true) {
                                    for (i in 0 until fragment.reqFavList!!.size) {
                                        if (fragment.reqFavList!![i]!!.id == value.value.payload!!.id) {
                                            fragment.reqFavList!!.removeAt(i)
                                            break
                                        }
                                    }
                                    fragment. setRecyclerView(ArrayList(), fragment.reqFavList!!, 2)
                                }
                            }
                        }
                    }


                }

            }
            is ResponsesResult.Failure ->{
                // A failed toggle leaves the icon and the favorites list as they were.
                when(value.errorCode){
                    500->{

                    }
                    else->{
                        if(value.isNetworkError){

                        }
                    }
                }
            }
        }
    }

}

/*
 * Collects the side-banner flow for ReqAllWallpaperFragment, toggling the progress bar and the
 * banner1 container. On a Success with code 200, an empty payload hides the banner and a non-empty
 * one shows it. The link and image are filled only when exactly one banner arrives. A Failure just
 * hides the progress bar.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View

import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse

import kotlinx.coroutines.flow.FlowCollector

class SideBannerCollector(private val fragment: ReqAllWallpaperFragment): FlowCollector<ResponsesResult<BannersResponse>>{
    override suspend fun emit(value: ResponsesResult<BannersResponse>) {
        when(value){
            is ResponsesResult.Loading->{
                fragment.binding.prog.visibility=View.VISIBLE
            }
            is ResponsesResult.Success ->{
                println("Side_banner response : "+value)
                if(value.value.metadata?.responseCode==200){
                    fragment.binding.prog.visibility=View.GONE
                    if(value.value.payload.size>0){
                        fragment.binding.banner1.visibility= View.VISIBLE
                        // With two or more banners the container is shown, but banner_url and
                        // bannerIv keep their earlier contents.
                        if(value.value.payload.size==1){
                            // A null url is stored as the text "null" by toString.
                            fragment.banner_url = value.value.payload[0].url.toString()
                            // requireActivity throws if the fragment is no longer attached to an
                            // activity.
                            Glide.with(fragment.requireActivity()).load(value.value.payload[0].image?.originalUrl).into(fragment.binding.bannerIv)
                        }
                    }else{
                        fragment.binding.banner1.visibility= View.GONE
                    }
                }

            }
            is ResponsesResult.Failure ->{
                fragment.binding.prog.visibility=View.GONE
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

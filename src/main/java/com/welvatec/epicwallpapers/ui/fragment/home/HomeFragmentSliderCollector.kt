/*
 * Drives HomeFragment's image slider from a flow of banner results. Loading shows the progress
 * view and hides the slider. A Success with code 200 swaps them back and rebuilds the slide list
 * together with the matching promotion URL list. A Failure also swaps them back, so the slider
 * shows whatever images it already held.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.view.View
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class HomeFragmentSliderCollector(
    private val fragment: HomeFragment
): FlowCollector<ResponsesResult<BannersResponse>> {
    override suspend fun emit(value: ResponsesResult<BannersResponse>) {
        if(value is ResponsesResult.Loading){
            fragment.binding.apply {
                sliderProg.visibility = View.VISIBLE
                imageSlider.visibility = View.GONE
            }
        }
        else if(value is ResponsesResult.Success){
            System.out.println("Side_banner response : " + value)
            val metadata = value.value.metadata
            // If Loading came first, a non-200 Success leaves the progress view showing and the
            // slider hidden.
            if (metadata?.responseCode==200){
                fragment.binding.apply {
                    sliderProg.visibility = View.GONE
                    imageSlider.visibility = View.VISIBLE
                }
                val response = value.value.payload

                // An empty payload keeps the previous slides and URLs, because the lists are
                // cleared only when new banners arrive.
                if (response.size > 0){
                    fragment.promotion_url_List.clear()
                    fragment.imageList.clear()
                    for (data in response){
                        // Both lists are filled in the same order, so slide i matches URL i. A
                        // null url or image becomes the text "null".
                        fragment.promotion_url_List.add(data.url.toString())
                        fragment.imageList.add(SlideModel(data.image?.originalUrl.toString()))
                    }
                    // FIT scaling is applied to every slide in the rebuilt list.
                    fragment.binding.imageSlider.setImageList(fragment.imageList, ScaleTypes.FIT)
                }
            }
        }
        else if(value is ResponsesResult.Failure){
            fragment.binding.apply {
                sliderProg.visibility = View.GONE
                // The slider becomes visible again and shows the images from the last successful
                // load.
                imageSlider.visibility = View.VISIBLE
            }
            if(value.errorCode == 500) {
            }
            else if (value.isNetworkError) {
            }
        }
    }
}

package com.welvatec.epicwallpapers.ui.fragment.home

import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills at most two banner cards from the first two payload entries. Any further entries are
 * ignored.
 */
internal class HomeFragmentBannerCollector(
    private val fragment: HomeFragment
): FlowCollector<ResponsesResult<BannersResponse>> {
    override suspend fun emit(value: ResponsesResult<BannersResponse>) {
        // While loading, both cards are shown with their spinners.
        if(value is ResponsesResult.Loading){
            fragment.binding.apply {
                banner1Prog.visibility = View.VISIBLE
                banner2Prog.visibility = View.VISIBLE
                banner1Card.visibility = View.VISIBLE
                banner2Card.visibility = View.VISIBLE
            }
        }
        else if (value is ResponsesResult.Success) {
            System.out.println("Side_banner response : " + value)
            val metadata = value.value.metadata
            // For any other responseCode, the spinners keep showing.
            if (metadata?.responseCode==200){
                fragment.binding.apply {
                    banner1Prog.visibility = View.GONE
                    banner2Prog.visibility = View.GONE
                    banner1Card.visibility = View.VISIBLE
                    banner2Card.visibility = View.VISIBLE
                }
                val response = value.value.payload
                if (response.size > 0) {
                    // With one entry, banner2_url and counterBanner2 keep their previous values
                    // and card 2 is hidden.
                    if (response.size == 1) {
                        fragment.banner1_url = response[0].url.toString()
                        // A null image or originalUrl is stored as the text "null".
                        fragment.counterBanner1 = response[0].image?.originalUrl.toString()

                        // requireActivity() throws if the fragment is no longer attached to an
                        // activity.
                        Glide.with(fragment.requireActivity())
                            .load(response[0].image?.originalUrl)
                            .into(fragment.binding.banner1Iv)

                        fragment.binding.banner2Card.visibility = View.GONE
                    } else if (response.size >= 2) {
                        fragment.banner1_url = response[0].url.toString()
                        fragment.banner2_url = response[1].url.toString()
                        fragment.counterBanner1 = response[0].image?.originalUrl.toString()
                        fragment.counterBanner2 = response[1].image?.originalUrl.toString()

                        Glide.with(fragment.requireActivity())
                            .load(response[0].image?.originalUrl)
                            .into(fragment.binding.banner1Iv)
                        Glide.with(fragment.requireActivity())
                            .load(response[1].image?.originalUrl)
                            .into(fragment.binding.banner2Iv)
                    }
                } else {
                    // An empty payload hides both cards.
                    fragment.binding.apply {
                        banner1Card.visibility = View.GONE
                        banner2Card.visibility = View.GONE
                    }
                }
            }
        } else if (value is ResponsesResult.Failure) {
            // A failure hides both cards, including any banners that had loaded before.
            fragment.binding.apply {
                banner1Prog.visibility = View.GONE
                banner2Prog.visibility = View.GONE
                banner1Card.visibility = View.GONE
                banner2Card.visibility = View.GONE
            }
        }
    }
}

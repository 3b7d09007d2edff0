/*
 * Reflects side-banner results from a flow onto the settings screen's two banner slots through the
 * fragment's binding, which it reads on every emission. Loading shows both banner containers. A
 * success with response code 200 hides the progress indicators and loads up to two banner images
 * with Glide. It also stores each shown banner's url on the fragment and hides any slot the
 * payload cannot fill. On failure only the two image views are made visible. The collector keeps
 * no state of its own; everything it changes lives on the fragment.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BannersCollector(
 private val fragment: SettingFragment
) : FlowCollector<ResponsesResult<BannersResponse>>
{
    override suspend fun emit(value: ResponsesResult<BannersResponse>)
    {
        when (value) {
            is ResponsesResult.Loading -> {
                val binding = fragment.binding
                binding.banner2.visibility =View.VISIBLE
                binding.banner1.visibility =View.VISIBLE

            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
                when{
                    // Any other responseCode, or null metadata, matches no branch, so the progress
                    // indicators keep their current visibility.
                    value.value.metadata?.responseCode == 200->{

                        val binding = fragment.binding
                        binding.banner1Prog.visibility =View.GONE
                        binding.banner2Prog.visibility =View.GONE
                        binding.banner2.visibility =View.VISIBLE
                        binding.banner1.visibility =View.VISIBLE

                        val data = value.value.payload

                        // The payload size picks the layout. Three or more items go to the
                        // two-item branch, so only items 0 and 1 are used. One item hides the
                        // second container. An empty payload hides both.
                        if (data.size >0){
                            if (data.size == 1) {
                                // A banner is loaded only when its image URL is neither empty nor
                                // null. Otherwise its container stays visible with no image, and
                                // its url is not stored on the fragment.
                                if (data[0].image?.originalUrl != "") {

                                    if (data[0].image?.originalUrl != null){
                                        // toString() on a null url stores the text "null" rather
                                        // than null.
                                        fragment.banner1_url = data[0].url.toString()
                                        // requireActivity() throws if the fragment is not attached
                                        // to an activity when the emission arrives.
                                        Glide.with(fragment.requireActivity())
                                            .load(data[0].image?.originalUrl)
                                            .into(binding.sideBanner1)
                                    }
                                }

                                binding.banner2.visibility =View.GONE

                            }else if (data.size >= 2) {

                                if (data[0].image?.originalUrl != "") {

                                    if (data[0].image?.originalUrl != null){
                                        fragment.banner1_url = data[0].url.toString()
                                        Glide.with(fragment.requireActivity())
                                            .load(data[0].image?.originalUrl)
                                            .into(binding.sideBanner1)
                                    }
                                }


                                // The second banner follows the same empty and null URL rules as
                                // the first, independently of it.
                                if (data[1].image?.originalUrl != ""){

                                    if (data[1].image?.originalUrl != null){
                                        fragment.banner2_url = data[1].url.toString()
                                    Glide.with(fragment.requireActivity())
                                        .load(data[1].image?.originalUrl)
                                        .into(binding.sideBanner2)
                                }
                                }

                            }
                        }else{
                            binding.banner2.visibility =View.GONE
                            binding.banner1.visibility =View.GONE
                        }



                    }
                }

            }
            is ResponsesResult.Failure -> {

                val binding = fragment.binding
                // Unlike the success path, this touches the image views rather than the banner
                // containers, and leaves the progress indicators unchanged.
                binding.sideBanner1.visibility = View.VISIBLE
                binding.sideBanner2.visibility = View.VISIBLE

                when (value.errorCode) {
                    500 -> {
                    }
                    else -> {
                        when (value.isNetworkError) {
                            true -> {
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}

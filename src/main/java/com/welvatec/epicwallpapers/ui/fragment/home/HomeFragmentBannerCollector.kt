/*
 * Two flow collectors turn banner API results into UI state on a HomeFragment. Each emission is
 * matched on Loading, Success or Failure, and then view visibility, Glide image loads and link
 * fields on the fragment are written. SocialBannersCollector fills up to three social icons from
 * the end of the payload, while CounterBannersCollector fills two banner cards from its start.
 * Both read the fragment's binding directly, so they should only receive values while the
 * fragment's view exists. A Success is acted on only when its metadata carries response code 200;
 * any other code leaves the views as they were.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Accepts nullable results; a null emission matches no branch of the when and changes nothing.
 */
internal class SocialBannersCollector(private val homeFragment: HomeFragment) :
    FlowCollector<ResponsesResult<BannersResponse>?> {

    override suspend fun emit(response: ResponsesResult<BannersResponse>?) {
        when (response) {
            is ResponsesResult.Success -> {
                println("Side_banner response : $response")
                val data = response.value
                when {
                    // With no else branch, a Success whose metadata is null or whose code is not
                    // 200 leaves the whole social layout untouched.
                    data.metadata != null && data.metadata.responseCode == 200 -> {
                        // Items are taken from the end of the payload: the last goes to discord,
                        // the second-last to instgram and the third-last to youtube. For five
                        // items that means indices 4, 3 and 2, and items 0 and 1 are ignored.
                        if (data.payload.size > 0) {
                            homeFragment.binding.dashboardSocialBtnLayout.visibility = View.VISIBLE
                            if (data.payload.size == 1) {
                                // Both checks are needed because the safe call yields null when
                                // image is missing. Only a non-empty URL is stored and loaded;
                                // otherwise the icon keeps whatever image it showed before.
                                if (data.payload[data.payload.size - 1].image?.originalUrl != "" && data.payload[data.payload.size - 1].image?.originalUrl != null) {
                                    homeFragment.discordLink = data.payload[data.payload.size - 1].image?.originalUrl.toString()
                                    // The icon image URL and the payload url are stored on the
                                    // fragment as a pair, so both always come from the same item.
                                    homeFragment.discordUrl = data.payload[data.payload.size - 1].url.toString()
                                    Glide.with(homeFragment.requireContext())
                                        .load(homeFragment.discordLink).into(
                                            homeFragment.binding.discordIv
                                        )
                                }
                                // With one item only the discord icon remains, so the other two
                                // icons are hidden.
                                homeFragment.binding.youtubeIv.visibility = View.GONE
                                homeFragment.binding.instgramIv.visibility = View.GONE
                            } else if (data.payload.size == 2) {
                                if (data.payload[data.payload.size - 1].image?.originalUrl != "" && data.payload[data.payload.size - 1].image?.originalUrl != null) {
                                    homeFragment.discordLink = data.payload[data.payload.size - 1].image?.originalUrl.toString()
                                    homeFragment.discordUrl = data.payload[data.payload.size - 1].url.toString()
                                    Glide.with(homeFragment.requireContext())
                                        .load(homeFragment.discordLink).into(
                                            homeFragment.binding.discordIv
                                        )
                                }
                                if (data.payload[data.payload.size - 2].image?.originalUrl != "" && data.payload[data.payload.size - 2].image?.originalUrl != null) {
                                    homeFragment.instgramLink = data.payload[data.payload.size - 2].image?.originalUrl.toString()
                                    homeFragment.instgramUrl = data.payload[data.payload.size - 2].url.toString()
                                    Glide.with(homeFragment.requireContext())
                                        .load(homeFragment.instgramLink).into(
                                            homeFragment.binding.instgramIv
                                        )
                                }

                                // instgramIv is not set visible here, so it keeps the visibility
                                // left by an earlier emission; only youtube is hidden.
                                homeFragment.binding.youtubeIv.visibility = View.GONE
                            } else if (data.payload.size >= 3) {
                                // Re-shows both icons, since an earlier one- or two-item emission
                                // may have hidden them.
                                homeFragment.binding.youtubeIv.visibility = View.VISIBLE
                                homeFragment.binding.instgramIv.visibility = View.VISIBLE
                                if (data.payload[data.payload.size - 1].image?.originalUrl != "" && data.payload[data.payload.size - 1].image?.originalUrl != null) {
                                    homeFragment.discordLink = data.payload[data.payload.size - 1].image?.originalUrl.toString()
                                    homeFragment.discordUrl = data.payload[data.payload.size - 1].url.toString()
                                    Glide.with(homeFragment.requireContext())
                                        .load(homeFragment.discordLink).into(
                                            homeFragment.binding.discordIv
                                        )
                                }
                                if (data.payload[data.payload.size - 2].image?.originalUrl != "" && data.payload[data.payload.size - 2].image?.originalUrl != null) {
                                    homeFragment.instgramLink = data.payload[data.payload.size - 2].image?.originalUrl.toString()
                                    homeFragment.instgramUrl = data.payload[data.payload.size - 2].url.toString()
                                    Glide.with(homeFragment.requireContext())
                                        .load(homeFragment.instgramLink).into(
                                            homeFragment.binding.instgramIv
                                        )
                                }
                                if (data.payload[data.payload.size - 3].image?.originalUrl != "" && data.payload[data.payload.size - 3].image?.originalUrl != null) {
                                    homeFragment.youTubeLink = data.payload[data.payload.size - 3].image?.originalUrl.toString()
                                    homeFragment.youTubeUrl = data.payload[data.payload.size - 3].url.toString()
                                    Glide.with(homeFragment.requireContext())
                                        .load(homeFragment.youTubeLink).into(
                                            homeFragment.binding.youtubeIv
                                        )
                                }
                            }
                        } else {
                            // An empty payload hides the whole social row.
                            homeFragment.binding.dashboardSocialBtnLayout.visibility = View.GONE
                        }
                    }
                }
            }
            is ResponsesResult.Failure -> {
                // A failed request hides the social row.
                homeFragment.binding.dashboardSocialBtnLayout.visibility = View.GONE
                val code = response.errorCode
            }
            is ResponsesResult.Loading -> {

            }
        }
    }

}

/**
 * Takes non-null results and drives two banner cards, each with its own progress indicator, from
 * the first two payload items.
 */
internal class CounterBannersCollector(
    private val fragment: HomeFragment
): FlowCollector<ResponsesResult<BannersResponse>> {
    override suspend fun emit(value: ResponsesResult<BannersResponse>) {
        // While loading, both cards are shown with their progress indicators running.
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
            // A Success with null metadata or a non-200 code matches nothing here, so the progress
            // indicators from Loading stay visible.
            if (metadata?.responseCode==200){
                // Both cards are made visible first; the size checks below may then hide one or
                // both, so this order decides the final state.
                fragment.binding.apply {
                    banner1Prog.visibility = View.GONE
                    banner2Prog.visibility = View.GONE
                    banner1Card.visibility = View.VISIBLE
                    banner2Card.visibility = View.VISIBLE
                }
                val response = value.value.payload
                if (response.size > 0) {
                    // Items are read from the start: index 0 feeds banner1 and index 1 feeds
                    // banner2. Any further items are ignored; for example, three items fill both
                    // cards and drop index 2.
                    if (response.size == 1) {
                        fragment.banner1_url = response[0].url.toString()
                        fragment.counterBanner1 = response[0].image?.originalUrl.toString()

                        // Glide is bound to the activity here, while the social collector binds it
                        // to the fragment's context.
                        Glide.with(fragment.requireActivity())
                            .load(response[0].image?.originalUrl)
                            .into(fragment.binding.banner1Iv)

                        // A single item leaves banner2 without content, so its card is hidden
                        // after being shown above.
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
                    // An empty payload hides both cards; the progress indicators were already
                    // hidden above.
                    fragment.binding.apply {
                        banner1Card.visibility = View.GONE
                        banner2Card.visibility = View.GONE
                    }
                }
            }
        } else if (value is ResponsesResult.Failure) {
            // On failure every banner view, progress indicator and card alike, is hidden.
            fragment.binding.apply {
                banner1Prog.visibility = View.GONE
                banner2Prog.visibility = View.GONE
                banner1Card.visibility = View.GONE
                banner2Card.visibility = View.GONE
            }
        }
    }
}

/*
 * Drives the home wallpaper list from a flow of live wallpaper results. Loading shows the progress
 * bar, and Failure hides it and clears the fragment's loading flag. A Success with response code
 * 200 and a non-empty payload first caches the whole response as JSON in shared preferences, then
 * fills the list. The loading flag decides between appending a further batch to the existing
 * adapter and rebuilding the list from scratch. DashboardActivity.is_purchased picks the ad-free
 * path (homeWithOutAdsAdapter, setRecyclerViewWOAds) or the path with ads (adapter,
 * setRecyclerView).
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.view.View
import com.google.gson.Gson
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class LiveWallPaperCollector(private val homeFragment: HomeFragment) :
    FlowCollector<ResponsesResult<LiveWallPaperResponse>> {

    override suspend fun emit(result: ResponsesResult<LiveWallPaperResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                homeFragment.binding.prog.visibility = View.VISIBLE
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")

                if(result.value.metadata?.responseCode == 200) {
                    homeFragment.binding.prog.visibility = View.GONE
                    val list = result.value.payload
                    // An empty payload skips both caching and list updates, so any response cached
                    // earlier stays in preferences.
                    if (list.size > 0) {
                        val editor = homeFragment.sharedPreferences.edit()
                        // Serializes the response under "LiveWallPaperResponse".
                        editor.putString(
                            "LiveWallPaperResponse",
                            Gson().toJson(result.value)
                        )
                        editor.apply()
                        if(DashboardActivity.is_purchased){
                            // A true loading flag means a further batch: items are appended to the
                            // adapter already built and the flag is reset. The next result
                            // therefore rebuilds the list unless loading is set to true again.
                            if (homeFragment.loading) {
                                homeFragment.homeWithOutAdsAdapter.addMoreData(list)
                                homeFragment.loading = false

                            } else {
                                // First page: gifList is refilled with the items, and then the
                                // whole list is handed over to build the RecyclerView.
                                homeFragment.gifList.clear()
                                for (i in list) {
                                    homeFragment.gifList.add(i)
                                }

                                if (homeFragment.gifList.size > 0) {
                                    homeFragment.setRecyclerViewWOAds(homeFragment.gifList)
                                } else {
                                    homeFragment.binding.prog.visibility = View.GONE
                                }
                            }
                        }else{
                            // Same append-or-rebuild rule as above, applied to the adapter that
                            // shows ads.
                            if (homeFragment.loading) {
                                homeFragment.adapter.addMoreData(list)
                                homeFragment.loading = false

                            } else {
                                homeFragment.gifList.clear()
                                for (i in list) {
                                    homeFragment.gifList.add(i)
                                }


                                if (homeFragment.gifList.size > 0) {
                                    homeFragment.setRecyclerView(homeFragment.gifList)

                                } else {
                                    homeFragment.binding.prog.visibility = View.GONE
                                }
                            }
                        }
                    }

                }

            }

            is ResponsesResult.Failure -> {
                val errorCode = result.errorCode
                homeFragment.binding.prog.visibility = View.GONE
                // Resetting loading on failure makes the next Success rebuild the list rather than
                // append to it.
                homeFragment.loading = false
            }
        }
    }

}

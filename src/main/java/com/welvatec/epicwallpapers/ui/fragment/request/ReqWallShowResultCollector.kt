/*
 * Collects paged wallpaper-request results for ReqMyWallpaperFragment, merges the received items
 * into the fragment's imageList without repeating ids, and rebuilds its RecyclerView from that
 * list. DashboardActivity.is_purchased picks the ad-free or the ad-carrying setup; both are called
 * with mode 3 and an empty second list. Because imageList lives on the fragment, items pile up
 * across emissions instead of replacing each other.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ReqWallShowResultCollector(
    private val fragment: ReqMyWallpaperFragment
) : FlowCollector<ResponsesResult<ReqWallShowResponse>> {

    override suspend fun emit(result: ResponsesResult<ReqWallShowResponse>) {
        when {
            result is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = View.VISIBLE
            }

            result is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                if (result.value.metadata?.responseCode == 200) {
                    fragment.binding.prog.visibility = View.GONE
                    // A 200 success whose payload or data is null throws here, so it never reaches
                    // the list.
                    val response = result.value.payload?.data!!
                    if (response.size > 0) {
                        // Append only the items not already in the list
                        for (datum in response) {
                            // Every incoming item is checked against the whole list, so merging n
                            // items into m costs about n times m comparisons. For example, a page
                            // with ids 1, 2, 4 merged into a list holding 1 and 2 adds only 4.
                            if (fragment.imageList.size >= 1) {
                                var addToList = true
                                for (item in fragment.imageList) {
                                    if (item?.id == datum.id) {
                                        addToList = false
                                        break
                                    }
                                }
                                if (addToList) {
                                    fragment.imageList.add(datum)
                                }
                            } else {
                                fragment.imageList.add(datum)
                            }
                        }

                        // After a non-empty page this is always true, since items were either
                        // already there or just added.
                        if (fragment.imageList.size > 0) {
                            if (DashboardActivity.is_purchased) {
                                fragment.setRecyclerViewWOAds(fragment.imageList,ArrayList(),3)
                            } else {
                                fragment.setRecyclerView(fragment.imageList,ArrayList(),3)
                            }
                        }else{
                            fragment.binding.prog.visibility = View.GONE
                        }
                    }
                }
            }
            result is ResponsesResult.Failure -> {
                fragment.binding.prog.visibility = View.GONE
                if (result.errorCode != null && result.errorCode == 500) {
                } else if (result.isNetworkError) {
                }
            }
        }
    }
}

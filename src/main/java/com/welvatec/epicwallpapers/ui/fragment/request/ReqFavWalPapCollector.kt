/*
 * Merges the items of each successful request response into the fragment's reqFavList. That list
 * outlives single emissions, so repeated responses add to it rather than replace it. After
 * merging, the whole list goes to setRecyclerViewWOAds when DashboardActivity.is_purchased() is
 * true and to setRecyclerView otherwise. Loading shows prog and Failure hides it.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import kotlinx.coroutines.flow.FlowCollector

class ReqFavWalPapCollector(private val fragment: ReqFavWallpaperFragment) :
    FlowCollector<ResponsesResult<ReqFavWalPapResponse>> {
    override suspend fun emit(value: ResponsesResult<ReqFavWalPapResponse>) {
        if (value is ResponsesResult.Loading)
            fragment.binding.prog.visibility = View.VISIBLE
        else if (value is ResponsesResult.Success) {
            println("Side_banner response : " + value)
            if (value.value.metadata?.responseCode == 200) {
                fragment.binding.prog.visibility = View.GONE

                // Both payload and its data are asserted non-null with !!, so a 200 response
                // without them throws here. An empty data list changes nothing beyond hiding prog.
                value.value.payload?.data!!.let {
                    if (it.size > 0) {
                        for (i in it) {

                            // Items whose approved value is exactly "0" are skipped. A null
                            // approved value is not equal to "0", so such an item is kept.
                            if (i.approved != "0") {
                                var itadd = true
                                // An item is added only if no entry with the same id is in
                                // reqFavList yet. With the list holding ids 5 and 8 and incoming
                                // ids 8 and 9, only 9 is appended. Each incoming item costs one
                                // linear scan of the list.
                                if (fragment.reqFavList.size >= 1) {
                                    for (j in 0 until fragment.reqFavList.size) {
                                        if (fragment.reqFavList[j].id == i.id) {

                                            itadd = false
                                            break
                                        }
                                    }

                                    if (itadd) {
                                        fragment.reqFavList.add(i)
                                    }
                                } else {
                                    fragment.reqFavList.add(i)
                                }
                            }
                        }


                        // The view is rebuilt from every merged item, not just this page's. An
                        // empty first list and 2 are passed to whichever setup method is chosen.
                        if (fragment.reqFavList.size > 0) {

                            if (DashboardActivity.is_purchased() == true) {
                                fragment.setRecyclerViewWOAds(
                                    ArrayList(),
                                    fragment.reqFavList,
                                    2
                                )
                            } else {
                                fragment.setRecyclerView(
                                    ArrayList(),
                                    fragment.reqFavList,
                                    2
                                )
                            }

                        } else {
                            fragment.binding.prog.visibility = View.GONE
                        }


                    }
                }


            }
        } else if (value is ResponsesResult.Failure) {
            fragment.binding.prog.visibility = View.GONE
            val result = value
            result.errorCode

            if (result.errorCode == 500) {

            } else if (result.isNetworkError) {

            }
        }
    }
}

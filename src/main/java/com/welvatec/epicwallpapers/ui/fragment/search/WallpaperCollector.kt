/*
 * Applies wallpaper search results to SearchFragment's list, progress bar and paging state. A
 * failure hides the progress bar, clears loading and shows a toast. A success with code 200
 * records lastPage, then chooses the ad-free or the ad-supported adapter by
 * DashboardActivity.is_purchased(). When loading is true, as PaginationScrollListener sets it
 * before requesting a page, the page is appended to the adapter as it is. Otherwise new items are
 * merged into walList by id, and the whole list is handed back to the fragment.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import android.widget.Toast
import androidx.core.view.isVisible
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.SearchLiveWallpaperResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import kotlinx.coroutines.flow.FlowCollector

class WallpaperCollector(private val fragment: SearchFragment) :
    FlowCollector<ResponsesResult<SearchLiveWallpaperResponse>> {
    override suspend fun emit(value: ResponsesResult<SearchLiveWallpaperResponse>) {
        when (value) {
            is ResponsesResult.Failure -> {
                with(fragment) {

                    binding.apply {
                        prog.isVisible = false
                        // Cleared on failure so that the next success is handled as a fresh list
                        // rather than an appended page.
                        loading = false

                        // The 500 check comes before the network flag, so a 500 that is also
                        // flagged as a network error still shows the server message.
                        if (value.errorCode != null && value.errorCode == 500) {
                            Toast.makeText(requireContext(), "Server error, please try again later", Toast.LENGTH_SHORT).show()
                        } else if (value.isNetworkError) {
                            Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                        }

                    }
                }
            }
            is ResponsesResult.Loading -> {
                with(fragment) {
                    binding.apply {
                    }
                }
            }
            is ResponsesResult.Success -> {
                with(fragment) {
                    println("Side_banner response : " + value)
                    // Any other response code, or a null metadata, is ignored, and the progress
                    // bar stays as it is.
                    if (value.value.metadata?.responseCode == 200) {
                        binding.prog.isVisible = false
                        // A null payload or lastPage throws here.
                        lastPage = value.value.payload!!.lastPage!!
                        // An empty page changes nothing further, so loading stays true if this was
                        // a scrolled request.
                        if (value.value.payload!!.data!!.size > 0) {

                            // Purchase status selects homeWithOutAdsAdapter and
                            // setWalListToFragWOAds instead of adapter and setWalListToFrag;
                            // otherwise the two branches match.
                            if (DashboardActivity.is_purchased()) {
                                // A page fetched by scrolling goes straight to the adapter with no
                                // id check, and this branch does not touch walList.
                                if (loading) {
                                    homeWithOutAdsAdapter.addMoreData(value.value.payload!!.data!!)
                                    // Redraws the whole list, not only the new range.
                                    binding.wallpaperRecyclerview.adapter?.notifyDataSetChanged()
                                    loading = false
                                } else {
                                    // Append only wallpapers that are not already in the list.
                                    for (i in value.value.payload!!.data!!) {
                                        // Each incoming wallpaper is compared by id with every
                                        // listed one; with ids 1 and 2 listed and ids 2 and 3
                                        // arriving, only 3 is added.
                                        var isAdd = true
                                        if (walList.size >= 1) {
                                            for (j in walList.indices) {
                                                if (walList[j].id == i.id) {
                                                    isAdd = false
                                                    break
                                                }
                                            }
                                            if (isAdd) {
                                                walList.add(i)
                                            }
                                        } else {
                                            walList.add(i)
                                        }
                                    }
                                    if (walList.size > 0) {
                                        // The merged list, not only the new items, is passed back
                                        // to the fragment.
                                        setWalListToFragWOAds(walList)
                                        // The keyboard is closed only when a merged result set is
                                        // shown, never for scrolled pages.
                                        closeKeyBoard(requireContext(),binding.view)
                                    }
                                }
                            } else {
                                if (loading) {
                                    adapter.addMoreData(value.value.payload!!.data!!)
                                    binding.wallpaperRecyclerview.adapter?.notifyDataSetChanged()
                                    loading = false
                                } else {
                                    // Same id merge as in the ad-free branch above.
                                    for (i in value.value.payload!!.data!!) {
                                        var isAdd = true
                                        if (walList.size >= 1) {
                                            for (j in walList.indices) {
                                                if (walList[j].id == i.id) {
                                                    isAdd = false
                                                    break
                                                }
                                            }
                                            if (isAdd) {
                                                walList.add(i)
                                            }
                                        } else {
                                            walList.add(i)
                                        }
                                    }
                                    if (walList.size > 0) {
                                        setWalListToFrag(walList)
                                        closeKeyBoard(requireContext(),binding.view)
                                    }
                                }
                               }
                        }
                    }
                }
            }
        }
    }
}

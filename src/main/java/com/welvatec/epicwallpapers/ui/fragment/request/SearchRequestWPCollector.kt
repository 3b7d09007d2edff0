/*
 * Collects paged search results for RequestFragment. A Success with responseCode 200 hides prog,
 * updates lastPage, merges the page into searchList and clears loading so the next page can be
 * asked for. It then rebinds the grid with the whole list.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqSearchResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds a page of search results to fragment.searchList, skipping ids already there, and rebinds
 * the search grid.
 */
internal class SearchRequestWPCollector(private val fragment: RequestFragment) :
    FlowCollector<ResponsesResult<ReqSearchResponse>> {

    override suspend fun emit(result: ResponsesResult<ReqSearchResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = View.VISIBLE
            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // A reply that isn't 200 leaves prog visible and loading unchanged.
                if (result.value.metadata?.responseCode == 200) {
                    fragment.binding.prog.visibility = View.GONE
                    // A 200 with no payload returns here with prog hidden but loading still set.
                    val payload = result.value.payload ?: return
                    // A page without lastPage keeps the previous value.
                    fragment.lastPage = payload.lastPage ?: fragment.lastPage
                    for (item in payload.data ?: arrayListOf()) {
                        // Each item is checked against the whole list, e.g. a list holding ids 1
                        // and 2 and a page with 2 and 3 adds only 3.
                        if (fragment.searchList.none { it.id == item.id }) {
                            fragment.searchList.add(item)
                        }
                    }
                    fragment.loading = false
                    fragment.setSearchRecyclerView(fragment.searchList)
                }
            }
            is ResponsesResult.Failure -> {
                fragment.binding.prog.visibility = View.GONE
            }
        }
    }
}

/*
 * Loads the next page of wallpaper search results as the grid scrolls. On each scroll event it
 * asks SearchFragment.canLoad(). When that allows it, the listener marks the fragment as loading,
 * advances currentPage and calls searchLiveWP with a tag list chosen from the newest and popular
 * flags and the search text. WallpaperCollector later clears loading when the response arrives.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.jvm.internal.Ref

class PaginationScrollListener(
    private val layoutManagerRef: Ref.ObjectRef<GridLayoutManager>,
    private val fragment: SearchFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Points the shared ref at the RecyclerView's current grid manager; the cast throws if
        // another kind of layout manager is set.
        layoutManagerRef.element = recyclerView.layoutManager as GridLayoutManager

        val totalItemCount: Int = layoutManagerRef.element.itemCount
        val pastVisibleItem: Int = layoutManagerRef.element.findLastVisibleItemPosition()

        // Newest or popular alone ignore the text. A typed query with no filter, or both flags
        // set, sends the text as one tag; for example, "Blue Sky" becomes "blue_sky".
        if (fragment.canLoad()) {
            // Set before the request so that WallpaperCollector treats the response as an extra
            // page to append.
            fragment.loading = true
            // Incremented first, so the request carries the new value; for example, 1 becomes 2.
            fragment.currentPage++
            // With no filter and an empty query, page through all wallpapers;
            // a non-empty query falls through to the tag search below.
            if (fragment.newest == 0 && fragment.popular == 0 &&
                fragment.binding.searchEt.text.toString()=="" )
                fragment.searchViewModel.searchLiveWP(
                    arrayListOf(),
                    fragment.newest,
                    fragment.popular,
                    fragment.currentPage
                )
            else if (fragment.newest == 1 && fragment.popular == 0) {
                fragment.searchViewModel.searchLiveWP(
                    arrayListOf(),
                    fragment.newest,
                    fragment.popular,
                    fragment.currentPage
                )
            } else if (fragment.newest == 0 && fragment.popular == 1) {
                fragment.searchViewModel.searchLiveWP(
                    arrayListOf(),
                    fragment.newest,
                    fragment.popular,
                    fragment.currentPage
                )
            } else
                fragment.searchViewModel.searchLiveWP(
                    arrayListOf(fragment.binding.searchEt.text.toString().replace(" ", "_")
                        .lowercase(Locale.ROOT)),
                    fragment.newest,
                    fragment.popular,
                    fragment.currentPage
                )

        }

    }
}

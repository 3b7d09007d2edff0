/*
 * Supplies pages of requested-wallpaper responses to the Paging library, keyed by integer page
 * numbers that start at 1. Each load first reads the stored token into authToken from shared
 * preferences, then fetches one page from the API and wraps the whole response as a single-item
 * page.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface

class RequestDataSource(
    private val context: Context,
    private val apiInterface: ApiInterface
) : PagingSource<Int, ReqWallShowResponse>() {

    private val STARTING_PAGE_INDEX = 1
    var authToken = ""
    private var sharedPreferences: SharedPreferences? = null
    private var appInfo_sharedPreferences: SharedPreferences? = null

    override fun getRefreshKey(state: PagingState<Int, ReqWallShowResponse>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // Rebuilds the key from the page nearest the anchor: a prevKey of 2 gives 3, or with
            // no prevKey a nextKey of 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReqWallShowResponse> {
        // A null key means the first load, so it starts at page 1.
        val position = params.key ?: STARTING_PAGE_INDEX
        getValFromSharedPref()
        return try {
            val wallpapers = apiInterface.showRequestWall(position)

            LoadResult.Page(
                data = listOf(wallpapers),
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (wallpapers.payload?.data?.isEmpty()!!) null else position + 1
            )
        } catch (exception: Exception) {
            // Any exception from the call or the empty check becomes an error result instead of
            // propagating.
            return LoadResult.Error(exception)
        }
    }


    private fun getValFromSharedPref() {
        sharedPreferences = context.getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )

        authToken = sharedPreferences!!.getString("token", "").toString()
    }
}

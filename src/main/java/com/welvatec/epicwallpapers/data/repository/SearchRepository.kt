/*
 * Fetches the tag list and runs tag-based live wallpaper searches. Each ApiInterface call is
 * wrapped in the inherited safeApiCall to return a Flow of ResponsesResult.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveTagResponse
import com.welvatec.epicwallpapers.data.model.SearchLiveWallpaperResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SearchRepository @Inject constructor(
    private val apiInterface: ApiInterface
): FlowBaseRepository() {

    suspend fun getTags(): Flow<ResponsesResult<LiveTagResponse>> {
        return safeApiCall { apiInterface.getTags() }
    }

    /**
     * All four arguments go to the API unchanged: the tag list, the latest and popular integers,
     * and the page number. This method checks none of them.
     */
    suspend fun searchLiveWP(
        tags: ArrayList<String>,
        latest: Int,
        popular: Int,
        page: Int
    ): Flow<ResponsesResult<SearchLiveWallpaperResponse>> {
        return safeApiCall { apiInterface.searchLiveWP(tags,latest,popular,page) }
    }

}

/*
 * Reacts to the result of deleting a requested wallpaper by driving the fragment's prog spinner
 * and its list. Loading shows the spinner and Failure hides it. A Success whose metadata
 * responseCode is 200 hides the spinner, shows the payload in a Snackbar, removes the entry
 * matching fragment.delete_id from fragment.imageList and redraws the list.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteReqWpRes
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import java.net.HttpURLConnection

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteResponseCollector(private val fragment: ReqMyWallpaperFragment) :
    FlowCollector<ResponsesResult<DeleteReqWpRes>> {

    override suspend fun emit(result: ResponsesResult<DeleteReqWpRes>) {
        when (result) {
            is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = View.VISIBLE
            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // Null metadata ends handling here without touching the list.
                val deleteReqWpRes = result.value.metadata ?: return
                if (deleteReqWpRes.responseCode == 200) {
                    fragment.binding.prog.visibility = View.GONE

                    val logTrackingResponse = result.value.payload
                    // Only a payload other than the empty string leads to the Snackbar, the
                    // removal and the redraw.
                    if (logTrackingResponse != "") {
                        Snackbar.make(fragment.binding.root, logTrackingResponse.toString(), Snackbar.LENGTH_LONG)
                            .show()
                        // Removes only the first item whose non-null id equals delete_id. The
                        // break ends the loop right after removeAt, so iteration does not go on
                        // over the shortened list. If nothing matches, the list is redrawn
                        // unchanged.
                        for ((k, v) in fragment.imageList.withIndex()) {
                            if (v.id != null) {
                                if (v.id == fragment.delete_id) {
                                    fragment.imageList.removeAt(k)
                                    break
                                }
                            }
                        }
                        // Rebuilds the adapter from the updated imageList with an empty second
                        // list and 3, using the ad-free variant when is_purchased is set.
                        if (DashboardActivity.is_purchased) {
                            fragment.setRecyclerViewWOAds(fragment.imageList, arrayListOf(), 3)
                        } else {
                            fragment.setRecyclerView(fragment.imageList, arrayListOf(), 3)
                        }
                    }
                }

            }
            is ResponsesResult.Failure -> {
                // Every failure hides the spinner; the error code and the network flag lead to no
                // further action.
                fragment.binding.prog.visibility = View.GONE
                when (result.errorCode) {
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    }

                    else -> {
                        if (result.isNetworkError) {
                        }
                    }
                }
            }
        }
    }

}

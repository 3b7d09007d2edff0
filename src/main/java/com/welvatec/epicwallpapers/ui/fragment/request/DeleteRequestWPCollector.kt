/*
 * Collects the delete-request response for RequestFragment: Loading shows the spinner and Failure
 * hides it. A Success with code 200 and a non-empty payload shows that payload in a Snackbar
 * before the list is edited.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteReqWpRes
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * RequestFragment's twin of DeleteResponseCollector: removes the item with fragment.delete_id from
 * fragment.imageList and rebuilds the grid.
 */
internal class DeleteRequestWPCollector(private val fragment: RequestFragment) :
    FlowCollector<ResponsesResult<DeleteReqWpRes>> {

    override suspend fun emit(result: ResponsesResult<DeleteReqWpRes>) {
        when (result) {
            is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = View.VISIBLE
            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // Without metadata, or with any code other than 200, the spinner stays visible.
                val metadata = result.value.metadata ?: return
                if (metadata.responseCode == 200) {
                    fragment.binding.prog.visibility = View.GONE
                    val message = result.value.payload
                    if (message != "") {
                        Snackbar.make(fragment.binding.root, message.toString(), Snackbar.LENGTH_LONG).show()
                        // Only the first item whose id matches is removed. The break ends the loop
                        // right after removeAt, before the iterator can reach the changed list.
                        for ((k, v) in fragment.imageList.withIndex()) {
                            if (v.id != null && v.id == fragment.delete_id) {
                                fragment.imageList.removeAt(k)
                                break
                            }
                        }
                        // Both calls pass the same list, an empty second list and 3; is_purchased
                        // only picks the ad-free variant.
                        if (DashboardActivity.is_purchased) {
                            fragment.setRecyclerViewWOAds(fragment.imageList, arrayListOf(), 3)
                        } else {
                            fragment.setRecyclerView(fragment.imageList, arrayListOf(), 3)
                        }
                    }
                }
            }
            is ResponsesResult.Failure -> {
                fragment.binding.prog.visibility = View.GONE
            }
        }
    }
}

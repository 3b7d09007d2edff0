/*
 * Turns each state of a single-wallpaper request into updates on the full video view fragment.
 * Loading shows the progress indicator. A Success whose metadata reports code 200 copies the likes
 * count into the fragment and its text view. A Failure hides the indicator and is then sorted by
 * error code. Every branch goes through the fragment's binding.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.view.View
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveSingleWPShow
import kotlinx.coroutines.flow.FlowCollector

internal class SingleWallpaperResponseCollector(private val fragment: FullVideoViewFragment) :
    FlowCollector<ResponsesResult<LiveSingleWPShow>> {
    override suspend fun emit(result: ResponsesResult<LiveSingleWPShow>) {
        when (result) {
            is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = android.view.View.VISIBLE
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // A null metadata gives a null code, which fails the 200 test, so the payload is
                // ignored.
                val responseCode = result.value.metadata?.responseCode
                if (responseCode == 200) {
                    fragment.binding.apply {
                        // The count changes only when both payload and likesCount are non-null;
                        // otherwise the earlier count and text stay. Example: likesCount 12 sets
                        // likeCount to 12 and shows "12".
                        result.value.payload?.let { payload ->

                            payload.likesCount?.let {
                                fragment.likeCount = it
                                fragment.binding.likesCountTv.text = payload.likesCount.toString()
                            }
                        }
                    }
                }
            }

            is ResponsesResult.Failure -> {
                // The indicator is hidden before the error code is examined, so it goes away for
                // every failure.
                fragment.binding.prog.visibility = View.GONE
                // Code 500 is matched first, so a 500 failure never reaches the network-error
                // check.
                when (result.errorCode) {
                    500 -> {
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

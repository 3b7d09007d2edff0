/*
 * Applies the result of loading one wallpaper by id to the full video view fragment. Loading shows
 * the progress indicator, and both Success and Failure hide it. A Success with response code 200
 * then reads the payload. Its favorite and liked flags each set a fragment field together with the
 * matching button icon, which keeps the stored state and the visible state in step. Its likes
 * count updates the fragment's count and the text view when it is present.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.view.View
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveWPWithIdResponse
import kotlinx.coroutines.flow.FlowCollector

internal class WallpaperResponseCollector(private val fragment: FullVideoViewFragment) :
    FlowCollector<ResponsesResult<LiveWPWithIdResponse>> {
    override suspend fun emit(result: ResponsesResult<LiveWPWithIdResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = android.view.View.VISIBLE
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // The indicator is hidden before the code check, so it clears even when the code
                // is not 200.
                fragment.binding.prog.visibility = View.GONE
                val responseCode = result.value.metadata?.responseCode
                if (responseCode == 200) {
                    fragment.binding.apply {
                        result.value.payload?.let { payload ->

                            if (payload.favorite!!) {
                                // The isFavourite field and the heart icon are always set
                                // together: true shows the filled heart, false shows the outline.
                                fragment.isFavourite = true
                                fragment.binding.favouriteButton.setImageResource(R.drawable.icons8_heart_filled_96)
                            } else {
                                fragment.isFavourite = false
                                fragment.binding.favouriteButton.setImageResource(R.drawable.ic_outline_favorite_border_24)
                            }

                            if (payload.liked!!) {

                                // The isLike field is paired with the icon in the same way: true
                                // shows the red thumb, false shows the outlined one.
                                fragment.isLike = true
                                fragment.binding.likeButton.setImageResource(R.drawable.ic_round_thumb_up_24_red)

                            } else {

                                fragment.isLike = false
                                fragment.binding.likeButton.setImageResource(R.drawable.ic_outline_thumb_up_24)
                            }
                            // A null likesCount leaves the earlier likeCount and text unchanged;
                            // for example, 7 stores 7 and displays "7".
                            payload.likesCount?.let {
                                fragment.likeCount = it
                                fragment.binding.likesCountTv.text = payload.likesCount.toString()
                            }
                        }
                    }
                }
            }

            is ResponsesResult.Failure -> {
                fragment.binding.prog.visibility = View.GONE
                // Error code 500 is checked before isNetworkError, so only non-500 failures reach
                // that test.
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

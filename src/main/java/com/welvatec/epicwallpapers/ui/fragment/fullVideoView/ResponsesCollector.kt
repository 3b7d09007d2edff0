/*
 * Collects the results of a wallpaper-by-id request and writes them into the activity's views and
 * fields. Loading shows the progress bar, and Failure hides it and logs the error code. Success
 * changes state only when metadata is present, its response code is 200 and a payload exists. From
 * the payload it sets the YouTube link and button, the HD button and its thumbnail and gem cost,
 * the favourite and like flags with their icons, and the like count. A null value matches no
 * branch and is ignored.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.util.Log
import android.view.View
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveWPWithIdResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponsesCollector(val activity: FullVideoViewActivity) :
    FlowCollector<ResponsesResult<LiveWPWithIdResponse>?> {
    override suspend fun emit(value: ResponsesResult<LiveWPWithIdResponse>?) {
        if (value is ResponsesResult.Loading) {
            activity.binding.prog.setVisibility(View.VISIBLE)
        } else if (value is ResponsesResult.Success) {
            println("Side_banner response : " + value)
            val metadata: LiveWPWithIdResponse.Metadata? = value.value.metadata
            if (metadata != null) {
                // Any other response code, or a missing metadata or payload, leaves every view and
                // field untouched.
                if (metadata.responseCode == 200) {
                    val payload: LiveWPWithIdResponse.Payload? = value.value.payload
                    if (payload != null) {
                        // The link field is overwritten on each successful response, but the
                        // YouTube button is only ever made visible here, never hidden.
                        activity.youtube_url = payload.urlLink.toString()
                        if (activity.youtube_url != "") {
                            activity.binding.youtubeBtn.setVisibility(View.VISIBLE)
                        }

                        // The !! throws out of emit when isHdUnlocked is null. When HD is
                        // unlocked, the button becomes a non-clickable icon and the HD video is
                        // saved with the activity's hd_url and videoName.
                        if (payload.isHdUnlocked!!) {
                            activity.binding.hdWpBtn.setClickable(false)
                            activity.binding.hdWpBtn.setImageDrawable(
                                activity.getResources().getDrawable(R.drawable.hd_icon_after)
                            )
                            activity.binding.hdWpBtn.setVisibility(View.VISIBLE)

                            activity.saveVideoToCacheandEncripted(activity.hd_url, activity.videoName)
                        } else {
                            activity.binding.hdWpBtn.setClickable(true)
                            activity.binding.hdWpBtn.setImageDrawable(
                                activity.getResources().getDrawable(R.drawable.hd_icon_before)
                            )
                        }
                        // This check runs after the unlock branch, so a missing hdThumbnail hides
                        // the HD button even when HD is unlocked.
                        if (payload.hdThumbnail != null) {
                            activity.binding.hdWpBtn.setVisibility(View.VISIBLE)
                            activity.hd_thumnail = payload.hdThumbnail?.originalUrl.toString()
                            activity.hd_gems = payload.gemsToUnlock.toString()
                        } else {
                            activity.binding.hdWpBtn.setVisibility(View.GONE)
                        }
                        // favorite and liked are force-unwrapped as well, so a null value throws
                        // before any later field is set.
                        if (payload.favorite!!) {
                            activity.isFavourite = true

                            activity.binding.favouriteButton.setImageResource(R.drawable.icons8_heart_filled_96)
                        } else {
                            activity.isFavourite = false

                            activity.binding.favouriteButton.setImageResource(R.drawable.ic_outline_favorite_border_24)
                        }
                        if (payload.liked!!) {
                            activity.isLike = true
                            activity.binding.likeButton.setImageResource(R.drawable.ic_round_thumb_up_24_red)
                        } else {
                            activity.isLike = false
                            activity.binding.likeButton.setImageResource(R.drawable.ic_outline_thumb_up_24)
                        }
                        // likeCount and its text change only when the server sends a count;
                        // otherwise they keep their previous values.
                        if (payload.likesCount != null) {
                            activity.likeCount = payload.likesCount!!
                            activity.binding.likesCountTv.setText(payload.likesCount.toString())
                        }
                    }
                }
            }
        } else if (value is ResponsesResult.Failure) {
            activity.binding.prog.setVisibility(View.GONE)
            Log.e("error==>", value.errorCode.toString())
        }
    }
}

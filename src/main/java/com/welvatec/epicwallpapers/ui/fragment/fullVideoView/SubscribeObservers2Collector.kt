/*
 * Collects the responses for one live wallpaper and copies them onto the activity's views and
 * fields. A Loading state shows the progress bar and a Failure hides it. A Success updates the
 * activity only when the metadata code is 200 and the payload is not null. In that case it stores
 * the link, the HD thumbnail, the gem price and the like count, and shows or hides the buttons
 * that depend on them.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.view.View
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveSingleWPShow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeObservers2Collector(
    private val activity: FullVideoViewActivity
) : FlowCollector<ResponsesResult<LiveSingleWPShow>> {
  override suspend fun emit(response: ResponsesResult<LiveSingleWPShow>) {
      when (response) {
          is ResponsesResult.Loading -> {
              activity.binding.prog.visibility= View.VISIBLE

          }

          is ResponsesResult.Success -> {
              println("Side_banner response : $response")
              if (response.value.metadata?.responseCode == 200) {
                  val payload = response.value.payload
                  if (payload != null){

                      activity.youtube_url=payload.urlLink.toString()
                      // The YouTube button is only ever shown here, never hidden, so it stays as a
                      // previous response left it when the link is empty.
                      if (activity.youtube_url!="")
                        activity.binding.youtubeBtn.visibility= View.VISIBLE


                      // A missing HD thumbnail hides the HD button, so a button shown for an
                      // earlier response does not stay visible.
                      if (payload.hdThumbnail!=null){
                          activity.binding.hdWpBtn.visibility= View.VISIBLE
                          activity.hd_thumnail= payload.hdThumbnail?.originalUrl.toString()
                          activity.hd_gems= payload.gemsToUnlock.toString()
                      }else{
                          activity.binding.hdWpBtn.visibility= View.GONE
                      }

                      // When likesCount is null, the activity keeps its earlier like count and
                      // label.
                      if (payload.likesCount!=null){
                          activity.likeCount= payload.likesCount!!
                          activity.binding.likesCountTv.text= payload.likesCount.toString()
                      }

                  }

              }

          }

          is ResponsesResult.Failure -> {
              activity.binding.prog.visibility= View.GONE
            response.errorCode
          }
      }
  }
}

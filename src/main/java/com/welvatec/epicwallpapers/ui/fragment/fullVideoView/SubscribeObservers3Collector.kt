/*
 * Handles the result of a request to unlock an HD wallpaper. The Lottie loader is shown while the
 * request is loading and hidden on both Success and Failure. A code of 200 disables the HD button,
 * swaps its icon, logs a tracking event and shows the success dialog. A failure with code 403
 * shows the alert dialog, and other codes change nothing more.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.view.View
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.UnlockHdWallpaperResponse
import com.welvatec.epicwallpapers.utils.eventOccur
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeObservers3Collector(
    private val activity: FullVideoViewActivity
) : FlowCollector<ResponsesResult<UnlockHdWallpaperResponse>> {
  override suspend fun emit(response: ResponsesResult<UnlockHdWallpaperResponse>) {
      when (response) {
          is ResponsesResult.Loading -> {
              activity.binding.adsLoaderLottie.visibility= View.VISIBLE

          }

          is ResponsesResult.Success -> {
              println("Side_banner response : $response")
              activity.binding.adsLoaderLottie.visibility= View.GONE

              if (response.value.metadata?.responseCode == 200) {
                  // Making the button non-clickable after a successful unlock stops this button
                  // from sending the same unlock again.
                  activity.binding.hdWpBtn.isClickable= false
                  activity.binding.hdWpBtn.setImageDrawable(activity.resources.getDrawable(R.drawable.hd_icon_after))

                  eventOccur("hd_tracker_success","hd_tracker_success",0,activity)

                  activity.showHDDialog("success")


              }else{
                  println("Side_banner response : $response")
              }

          }

          is ResponsesResult.Failure -> {
              activity.binding.adsLoaderLottie.visibility= View.GONE
              val errorCode = response.errorCode
              when (errorCode) {
                  // Only a 403 is reported to the user; for example, a 500 just hides the loader.
                  403 -> {
                      activity.showAlertDialog()

                  }
                  else -> {

                  }
              }
          }
      }
  }
}

/*
 * Collects the responses to a favourite toggle for the activity. On Success with metadata code 200
 * it reads the payload, and on Failure it reads the error code. No branch changes the activity's
 * views or fields.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveToggleFavWPResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeObservers4Collector(
    private val activity: FullVideoViewActivity
) : FlowCollector<ResponsesResult<LiveToggleFavWPResponse>> {
  override suspend fun emit(response: ResponsesResult<LiveToggleFavWPResponse>) {
      when (response) {
          is ResponsesResult.Loading -> {

          }

          is ResponsesResult.Success -> {
              println("Side_banner response : $response")
              if (response.value.metadata?.responseCode == 200) {

                  val payload = response.value.payload


              }

          }

          is ResponsesResult.Failure -> {
              val errorCode = response.errorCode
          }
      }
  }
}

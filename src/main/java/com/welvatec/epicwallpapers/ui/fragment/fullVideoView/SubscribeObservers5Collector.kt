/*
 * Collects favourite-toggle responses and prints each Success. On Success it reads the metadata
 * and opens an editor on the activity's SharedPreferences. On Failure it reads the error code, and
 * the Loading state is ignored.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveToggleFavWPResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeObservers5Collector(
    private val activity: FullVideoViewActivity
) : FlowCollector<ResponsesResult<LiveToggleFavWPResponse>> {
  override suspend fun emit(response: ResponsesResult<LiveToggleFavWPResponse>) {
      when (response) {
          is ResponsesResult.Loading -> {

          }

          is ResponsesResult.Success -> {
              println("Side_banner response : $response")
              response.value.metadata
              val edit = activity.sharedPreferences.edit()

          }

          is ResponsesResult.Failure -> {
              val errorCode = response.errorCode
          }
      }
  }
}

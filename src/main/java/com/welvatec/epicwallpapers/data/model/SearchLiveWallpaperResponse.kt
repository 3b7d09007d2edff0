/*
 * Maps one page of results with the same shape as LiveFavWPResponse: payload holds data items and
 * lastPage, each item an id, name, urlLink and thumbnail, video and hdVideo objects mapping only
 * original_url.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class SearchLiveWallpaperResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )

    /**
     * A missing payload leaves a default Payload with an empty data list and null lastPage, so an
     * empty page and a missing one look alike.
     */
    data class Payload(
        @SerializedName("data")
        var data: ArrayList<Data> = arrayListOf(),
        @SerializedName("last_page")
        var lastPage: Int? = null
    ) {
        data class Data(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("thumbnail")
            var thumbnail: Thumbnail? = null,
            @SerializedName("video")
            var video: Video? = null,
            @SerializedName("hd_video")
            var hdVideo: HdVideo? = null,
            @SerializedName("url_link")
            var urlLink: String? = null
        ) {
            data class Thumbnail(
                @SerializedName("original_url")
                var originalUrl: String? = null
            )

            data class Video(
                @SerializedName("original_url")
                var originalUrl: String? = null
            )

            /**
             * These media classes are distinct from the like-named ones in LiveFavWPResponse and
             * LiveWallPaperResponse, so items cannot be shared across those replies without
             * copying.
             */
            data class HdVideo(
                @SerializedName("original_url")
                var originalUrl: String? = null
            )
        }
    }
}

/*
 * Maps a reply with a responseCode and a list of entries, each a url string and an image object
 * holding original_url as originalUrl.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * metadata is a val so that callers can null-check it and then read it without ?. (smart cast).
 */
data class BannersResponse(
    @SerializedName("metadata")
    val metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: ArrayList<Payload> = arrayListOf()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )

    /**
     * image is null when an entry lacks that key, so reading its originalUrl needs a safe call.
     */
    data class Payload(
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("image")
        var image: Image? = null
    ) {
        data class Image(
            @SerializedName("original_url")
            var originalUrl: String? = null
        )
    }
}

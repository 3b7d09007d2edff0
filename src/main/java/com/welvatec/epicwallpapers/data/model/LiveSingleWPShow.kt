/*
 * Maps a reply for one item: responseCode in metadata, and in payload a urlLink, an hdThumbnail
 * whose original_url becomes originalUrl, and gemsToUnlock and likesCount as Ints.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class LiveSingleWPShow(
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
     * gemsToUnlock and likesCount stay null, not 0, when their keys are missing, so arithmetic on
     * them needs a default.
     */
    data class Payload(
        @SerializedName("url_link")
        var urlLink: String? = null,
        @SerializedName("hd_thumbnail")
        var hdThumbnail: HdThumbnail? = null,
        @SerializedName("gems_to_unlock")
        var gemsToUnlock: Int? = null,
        @SerializedName("likes_count")
        var likesCount: Int? = null
    ) {
        data class HdThumbnail(
            @SerializedName("original_url")
            var originalUrl: String? = null
        )
    }
}

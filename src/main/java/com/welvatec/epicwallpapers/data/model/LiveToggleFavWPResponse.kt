/*
 * Maps a reply where only metadata.responseCode is typed; metadata defaults to an empty Metadata
 * when the key is missing.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Nothing reads the payload's fields, so it is left untyped.
 */
data class LiveToggleFavWPResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Any? = null
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )
}

/*
 * Maps a reply with a numeric responseCode in metadata and a string payload; both read null when
 * their keys are missing.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * payload is the server's message text, not an object.
 */
data class DeleteReqWpRes(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: String? = null
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )
}

/*
 * Maps a reply with a numeric responseCode and a message in metadata; a missing metadata key keeps
 * the default empty Metadata, whose fields are null.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * metadata is a val so that callers can null-check it and then read it without ?. (smart cast).
 */
data class DeviceTokenResponse(
    @SerializedName("metadata")
    val metadata: Metadata? = Metadata()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null,
        @SerializedName("message")
        var message: String? = null
    )
}

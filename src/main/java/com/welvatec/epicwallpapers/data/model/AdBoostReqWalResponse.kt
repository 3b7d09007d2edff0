/*
 * Maps a JSON response through Gson into a metadata block (response code, success flag, message)
 * and a payload (id, ad view count, MAC address).
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Nested blocks default to empty instances, but because they are nullable, a JSON null still
 * leaves them null.
 */
data class AdBoostReqWalResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null,
        @SerializedName("success")
        var success: Boolean? = null,
        @SerializedName("message")
        var message: String? = null
    )

    data class Payload(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("ad_view_count")
        var adViewCount: Int? = null,
        @SerializedName("mac_address")
        var macAddress: String? = null
    )
}

/*
 * Maps a JSON response through Gson into a metadata block of response code, success flag and
 * message, plus a payload holding only a device id string.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class AdminDeviceTokenModel(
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
        @SerializedName("device_id")
        var deviceId: String? = null
    )
}

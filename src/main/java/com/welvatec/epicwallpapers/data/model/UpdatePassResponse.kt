/*
 * Gson fills this from a JSON reply holding a metadata block (code, success flag, message) and a
 * string list under "payload".
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing "metadata" or "payload" key leaves an empty Metadata
 * or an empty list.
 */
data class UpdatePassResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: ArrayList<String> = arrayListOf()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null,
        @SerializedName("success")
        var success: Boolean? = null,
        @SerializedName("message")
        var message: String? = null
    )
}

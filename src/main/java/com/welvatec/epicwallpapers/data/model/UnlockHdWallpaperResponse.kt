/*
 * Gson maps a JSON reply onto this type: a metadata block with code, flag and message, plus a list
 * of strings under "payload".
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class UnlockHdWallpaperResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: ArrayList<String> = arrayListOf()
) {
    /**
     * Every field is nullable and starts as null, so a key missing from the reply reads as null
     * here.
     */
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null,
        @SerializedName("success")
        var success: Boolean? = null,
        @SerializedName("message")
        var message: String?=null
    )
}

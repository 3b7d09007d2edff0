/*
 * Maps a reply reduced to metadata.responseCode; every other key in the JSON is ignored.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswpordRes(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )
}

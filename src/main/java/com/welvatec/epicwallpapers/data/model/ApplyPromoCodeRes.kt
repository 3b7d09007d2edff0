/*
 * Maps a reply whose metadata holds responseCode and message; without a metadata key the default
 * empty Metadata remains.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class ApplyPromoCodeRes(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null,
        @SerializedName("message")
        var message: String? = null
    )
}

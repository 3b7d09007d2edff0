/*
 * Maps a metadata-only reply carrying just a message string, null when the key is missing.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class CreateSubScriptionRes(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata()
) {
    data class Metadata(
        @SerializedName("message")
        var message: String? = null
    )
}

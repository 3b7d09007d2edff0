/*
 * Maps a reply whose payload is a flat list of id and name pairs; with no payload key the list
 * stays empty rather than null.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class LiveTagResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: ArrayList<Payload> = arrayListOf()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )

    data class Payload(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null
    )
}

/*
 * Maps a reply listing days, each a day string with an Int gems amount; with no payload key the
 * list is empty rather than null.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class DailyRewardDayResponse(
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
        @SerializedName("day")
        var day: String? = null,
        @SerializedName("gems")
        var gems: Int? = null
    )
}

/*
 * Maps a reply with responseCode and message in metadata plus a payload whose reward holds a day
 * string.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class DailyRewardResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null,
        @SerializedName("message")
        var message: String? = null
    )

    /**
     * payload defaults to an empty Payload but reward defaults to null, so reading the day needs a
     * null check on reward.
     */
    data class Payload(
        @SerializedName("reward")
        var reward: Reward? = null
    ) {
        data class Reward(
            @SerializedName("day")
            var day: String? = null
        )
    }
}

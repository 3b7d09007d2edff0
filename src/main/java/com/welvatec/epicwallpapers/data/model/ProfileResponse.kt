/*
 * Maps a reply whose payload holds first and last name, email, phone, a gems count and an avatar
 * object carrying only original_url as originalUrl.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )

    /**
     * payload defaults to an empty Payload, so with no payload key every field reads null instead
     * of the read failing on payload itself.
     */
    data class Payload(
        @SerializedName("first_name")
        var firstName: String? = null,
        @SerializedName("last_name")
        var lastName: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("gems")
        var gems: Int? = null,
        @SerializedName("avatar")
        var avatar: Avatar? = null
    ) {
        data class Avatar(
            @SerializedName("original_url")
            var originalUrl: String? = null
        )
    }
}

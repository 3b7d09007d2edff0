/*
 * Maps a reply whose payload holds one user parsed with LoginResponse.Payload.User, so it has the
 * same fields as the user in a login reply.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )

    data class Payload(
        @SerializedName("user")
        var user: LoginResponse.Payload.User? = null
    )
}

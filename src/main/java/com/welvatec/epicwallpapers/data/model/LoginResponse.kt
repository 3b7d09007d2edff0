/*
 * Maps a reply with responseCode and a payload holding a token string, a destroyRequest flag and
 * the user record. The User type is reused by SignUpResponse, so field changes here alter both
 * replies.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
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
        @SerializedName("token")
        var token: String? = null,
        @SerializedName("destroy_request")
        var destroyRequest: Boolean? = null,
        @SerializedName("user")
        var user: User? = null
    ) {
        /**
         * subscription reuses the type nested in AppInfoResponse; roles and device are untyped, so
         * Gson fills them with its generic maps, lists, strings, doubles or booleans. appPurchased
         * is a string while gems is an Int.
         */
        data class User(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("first_name")
            var firstName: String? = null,
            @SerializedName("last_name")
            var lastName: String? = null,
            @SerializedName("email")
            var email: String? = null,
            @SerializedName("app_purchased")
            var appPurchased: String? = null,
            @SerializedName("gems")
            var gems: Int? = null,
            @SerializedName("roles")
            var roles: ArrayList<Any> = arrayListOf(),
            @SerializedName("subscription")
            var subscription: AppInfoResponse.Payload.Subscription? = null,
            @SerializedName("resets_password")
            var resetsPassword: Boolean? = null,
            @SerializedName("device")
            var device: Any? = null
        )
    }
}

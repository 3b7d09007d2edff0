/*
 * Request body of six required strings written under snake_case keys, for example googleId as
 * google_id and deviceToken as device_token.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class GoogleLoginModel(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("google_id")
    val googleId: String,
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("device_id")
    val deviceId: String
)

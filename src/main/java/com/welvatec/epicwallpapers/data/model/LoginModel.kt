/*
 * Request body of four required strings, written under the keys email, password, device_token and
 * device_id.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class LoginModel(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("device_id")
    val deviceId: String
)

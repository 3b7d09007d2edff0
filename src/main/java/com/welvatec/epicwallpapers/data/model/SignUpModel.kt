/*
 * Request body of six required strings; passwordConfirmation goes as password_confirmation beside
 * password, and unlike LoginModel no device_id is sent.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class SignUpModel(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String,
    @SerializedName("device_token")
    val deviceToken: String
)

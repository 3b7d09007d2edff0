package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * The verify host answers flat {success, message, payload}, without the metadata envelope.
 */
data class VerifyPurchaseResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)

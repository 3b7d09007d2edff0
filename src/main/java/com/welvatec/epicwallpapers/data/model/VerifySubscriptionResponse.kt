/*
 * Holds the reply to a subscription check as read from JSON by Gson. The @field:SerializedName
 * tags tie each JSON key to its backing field, and every property is nullable so that absent keys
 * stay null instead of failing.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Built that
 * way, payload starts as an empty Payload rather than null.
 */
data class VerifySubscriptionResponse(

	@field:SerializedName("success")
	var success: Boolean? = null,

	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("payload")
	var payload: Payload? = Payload()
) {
	/**
	 * The times and the price amount are held as strings, so callers must parse them before any
	 * arithmetic. The three state codes stay raw integers and are not mapped to meanings here.
	 */
	data class Payload (
		@field:SerializedName("startTimeMillis")
		var startTimeMillis: String? = null,

		@field:SerializedName("expiryTimeMillis")
		var expiryTimeMillis: String? = null,

		@field:SerializedName("autoRenewing")
		var autoRenewing: Boolean? = null,

		@field:SerializedName("priceCurrencyCode")
		var priceCurrencyCode: String? = null,

		@field:SerializedName("priceAmountMicros")
		var priceAmountMicros: String? = null,

		@field:SerializedName("countryCode")
		var countryCode: String? = null,

		@field:SerializedName("developerPayload")
		var developerPayload: String? = null,

		@field:SerializedName("cancelReason")
		var cancelReason: Int? = null,

		@field:SerializedName("orderId")
		var orderId: String? = null,

		@field:SerializedName("purchaseType")
		var purchaseType: Int? = null,

		@field:SerializedName("acknowledgementState")
		var acknowledgementState: Int? = null,

		@field:SerializedName("kind")
		var kind: String? = null
	)
}

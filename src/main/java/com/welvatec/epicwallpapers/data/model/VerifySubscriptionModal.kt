/*
 * Holds a token and productId; without SerializedName, Gson would use those field names as keys.
 */
package com.welvatec.epicwallpapers.data.model

data class VerifySubscriptionModal(val token : String, val productId : String)

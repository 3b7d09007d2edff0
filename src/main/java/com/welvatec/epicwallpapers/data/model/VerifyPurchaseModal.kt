/*
 * Pairs a purchase token with its product id, both immutable strings.
 */
package com.welvatec.epicwallpapers.data.model

data class VerifyPurchaseModal(val token : String, val productId : String)

/*
 * Holds the current password, the new one and its repeated confirmation.
 */
package com.welvatec.epicwallpapers.data.model

data class UpdatePasswordModel(
    val old_password: String,
    val password: String,
    val password_confirmation: String
)

package com.welvatec.epicwallpapers.notification

/**
 * The data part of the push: who sent it, its text and title, the sender's device token, the link
 * to open, the icon and the request id.
 */
data class Data(
    val user: String,
    val body: String,
    val title: String,
    val sent: String,
    val link: String,
    val icon: Int,
    val id: String
)

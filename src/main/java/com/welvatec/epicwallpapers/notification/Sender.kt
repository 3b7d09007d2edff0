package com.welvatec.epicwallpapers.notification

/**
 * The push message: its data and the device token it goes to.
 */
data class Sender(val data: Data, val to: String)

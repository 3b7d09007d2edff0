package com.welvatec.epicwallpapers.notification

/**
 * The reply to a push; the caller only logs it.
 */
class Response

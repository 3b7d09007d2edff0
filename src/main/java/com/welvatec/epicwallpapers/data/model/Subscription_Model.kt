package com.welvatec.epicwallpapers.data.model

/**
 * Body of the store-subscription call. Nothing in the app builds one or sets any field, so it
 * declares none and is sent as {}.
 */
class Subscription_Model

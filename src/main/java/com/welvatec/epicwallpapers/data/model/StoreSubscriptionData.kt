package com.welvatec.epicwallpapers.data.model

/**
 * Answer of the store-subscription call. No caller reads it, so it declares no fields.
 */
class StoreSubscriptionData

/*
 * Gives the ViewModelStore of the object ownerProducer returns, fetched on each call.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProducer5(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast throws ClassCastException when the owner is no ViewModelStoreOwner.
        val _storeOwner = ownerProducer() as ViewModelStoreOwner
        return _storeOwner.viewModelStore
    }
}

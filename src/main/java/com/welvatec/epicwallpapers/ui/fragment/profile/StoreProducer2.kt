/*
 * Gives the ViewModelStore of the object ownerProducer returns, read afresh on each call.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProducer2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // A hard cast: an owner that is not a ViewModelStoreOwner throws ClassCastException.
        val _storeOwner = ownerProducer() as ViewModelStoreOwner
        return _storeOwner.viewModelStore
    }
}

/*
 * Returns the ViewModelStore of whatever ownerProducer yields when invoked.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The hard cast throws ClassCastException if the produced object is not a
        // ViewModelStoreOwner.
        return ((ownerProducer() as ViewModelStoreOwner).viewModelStore)
    }
}

/*
 * Returns the ViewModelStore of the owner ownerProducer supplies, asked anew on each call.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Function0
internal class ReqViewModelStoreProducer5(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Hard cast: an owner that is not a ViewModelStoreOwner throws.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}

/*
 * Returns the viewModelStore of whatever ownerProducer yields at call time. That value must be a
 * non-null ViewModelStoreOwner, or the cast throws.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer8(
 private val ownerProducer: () -> Any?
) : () -> ViewModelStore
{
    override fun invoke() : ViewModelStore
    {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}

/*
 * Returns the ViewModelStore of the object that the owner producer yields. The cast throws
 * ClassCastException if that object is not a ViewModelStoreOwner.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ReqMyWallpaperViewModelsStore2(private val ownerProducer: Function0<Any>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
            override fun invoke(): ViewModelStore {
                // The producer is called on every invoke, so the store comes from the current
                // owner.
                return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
            }
        }

/*
 * Each call returns the activity's own ViewModelStore, so ViewModels created through it are scoped
 * to that activity.
 */
package com.welvatec.epicwallpapers.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class SecondaryViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}

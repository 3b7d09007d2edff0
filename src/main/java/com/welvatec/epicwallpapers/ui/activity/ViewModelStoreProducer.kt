/*
 * Returns the activity's ViewModelStore on every call, which ties stored ViewModels to that
 * activity's scope.
 */
package com.welvatec.epicwallpapers.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}

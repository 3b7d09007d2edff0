/*
 * Each call returns the activity's default ViewModelProvider.Factory, for use where a
 * factory-producing function is expected.
 */
package com.welvatec.epicwallpapers.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class SecondaryViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}

/*
 * A zero-argument function that returns the fragment passed to its constructor on every call.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ReqMyWallpaperViewModelsFragment4(private val thisViewModels: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

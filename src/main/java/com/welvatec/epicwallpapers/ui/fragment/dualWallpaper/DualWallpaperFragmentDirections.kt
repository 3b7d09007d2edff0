/*
 * Provides the navigation action from this screen to the home screen; the private constructor
 * means it is used only through its companion function.
 */
package com.welvatec.epicwallpapers.ui.fragment.dualWallpaper

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvatec.epicwallpapers.R

class DualWallpaperFragmentDirections private constructor() {
    companion object {
        fun actionDualWallpaperFragmentToHomeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_dualWallpaperFragment_to_homeFragment)
        }
    }
}

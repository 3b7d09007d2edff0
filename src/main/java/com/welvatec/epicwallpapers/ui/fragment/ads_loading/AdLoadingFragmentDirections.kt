/*
 * Supplies the only navigation action out of this screen, to the home fragment.
 */
package com.welvatec.epicwallpapers.ui.fragment.ads_loading

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welvatec.epicwallpapers.R

class AdLoadingFragmentDirections private constructor() {
    companion object {
        /**
         * Carries just the action id, with no arguments.
         */
        fun actionAdsLoadingFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_adsLoadingFragment_to_homeFragment)
    }
}

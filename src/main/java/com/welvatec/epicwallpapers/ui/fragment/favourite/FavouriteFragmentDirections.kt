/*
 * Exposes the favourites screen's single navigation action, returning a NavDirections that carries
 * only the action id leading to the home screen.
 */
package com.welvatec.epicwallpapers.ui.fragment.favourite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welvatec.epicwallpapers.R

class FavouriteFragmentDirections private constructor() {
    companion object {
        fun actionFavouriteFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favouriteFragment_to_homeFragment)
    }
}

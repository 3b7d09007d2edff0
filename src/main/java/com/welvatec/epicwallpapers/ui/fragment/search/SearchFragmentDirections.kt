/*
 * Offers a single argument-free navigation action from the search screen to the home screen.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvatec.epicwallpapers.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class SearchFragmentDirections private constructor() {
    companion object {
        fun actionSearchFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchFragment_to_homeFragment)
    }
}

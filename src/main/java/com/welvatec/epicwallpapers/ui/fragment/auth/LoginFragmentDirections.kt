/*
 * Gives the login screen a type-checked navigation action to the home fragment; the private
 * constructor allows access only through the companion.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvatec.epicwallpapers.R

class LoginFragmentDirections private constructor() {
    companion object {
        public fun actionLoginFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment)
    }
}

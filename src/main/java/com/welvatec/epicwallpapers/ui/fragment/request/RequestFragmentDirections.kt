/*
 * Builds the navigation action from the request screen to the home screen through a companion
 * function, since the class itself cannot be instantiated.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvatec.epicwallpapers.R

class RequestFragmentDirections private constructor() {
  companion object {
    public fun actionRequestFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestFragment_to_homeFragment)
  }
}

/*
 * Supplies the navigation action from the make-request screen to the home screen; the private
 * constructor leaves only the companion factory usable.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvatec.epicwallpapers.R

class MakeRequestFragmentDirections private constructor() {
  companion object {
    fun actionMakeRequestFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_makeRequestFragment_to_homeFragment)
  }
}

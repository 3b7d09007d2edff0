/*
 * Supplies the navigation action from the edit-profile screen to the home screen; the private
 * constructor leaves only the companion factory usable.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvatec.epicwallpapers.R

class EditProfileFragmentDirections private constructor() {
  companion object {
    fun actionEditProfileFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfileFragment_to_homeFragment)
  }
}

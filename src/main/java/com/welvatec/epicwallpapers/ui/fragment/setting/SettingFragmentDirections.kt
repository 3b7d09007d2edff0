/*
 * Builds the argument-free navigation action from the settings screen to home. The private
 * constructor leaves the companion factory as the only entry point.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welvatec.epicwallpapers.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_SettingFragment_to_homeFragment)
  }
}

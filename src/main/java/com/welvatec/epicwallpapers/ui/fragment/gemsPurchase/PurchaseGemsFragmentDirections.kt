/*
 * Supplies the navigation action from the gems purchase screen to the home screen.
 */
package com.welvatec.epicwallpapers.ui.fragment.gemsPurchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welvatec.epicwallpapers.R

class PurchaseGemsFragmentDirections private constructor() {
  companion object {
    /**
     * The action passes no arguments; it carries only the action id and an empty argument bundle.
     */
    fun actionGemsPurchaseFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gemsPurchaseFragment_to_homeFragment)
  }
}

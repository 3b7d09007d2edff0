/*
 * Builds the navigation direction from the in-app purchase screen to the home screen. The
 * direction is an action id alone and carries no arguments.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welvatec.epicwallpapers.R

class InAppPurchaseFragmentDirections private constructor() {
  companion object {
    fun actionInAppPurchaseFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inAppPurchaseFragment_to_homeFragment)
  }
}

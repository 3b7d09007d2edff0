/*
 * Function object that returns the same stored Fragment on every call.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import androidx.fragment.app.Fragment

class FragmentProvider2(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

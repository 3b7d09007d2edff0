/*
 * A Hilt-injected fragment with no members of its own; all behavior comes from the
 * Hilt_PurchaseGemFragment base it extends.
 */
package com.welvatec.epicwallpapers.ui.fragment.gemsPurchase

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PurchaseGemFragment : Hilt_PurchaseGemFragment()

package com.welvatec.epicwallpapers.ui.fragment.gemsPurchase

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_ base class, which performs injection for this fragment.
 */
@AndroidEntryPoint
class PurchaseGemFragment : Hilt_PurchaseGemFragment()

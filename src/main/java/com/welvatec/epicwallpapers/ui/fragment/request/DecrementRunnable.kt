/*
 * Repeats every 100 ms while the minus button stays pressed, lowering the fragment's gems_count by
 * one while the shown count is above zero and updating both labels.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.Handler

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding

class DecrementRunnable(
    private val handler: Handler,
    private val binding: CustomGemsBoostLayoutBinding,
    private val fragment: ReqFavWallpaperFragment
) : Runnable {
    override fun run() {
        // Removing first leaves at most one pending post of this runnable.
        handler.removeCallbacks(this)

        if (binding.minusGems.isPressed) {
            if (binding.countGems.text.toString().toInt() > 0) {
                fragment.gems_count--
                fragment.boost_result = fragment.gems_count * 5
                binding.countGems.text = fragment.gems_count.toString()
                binding.countBoost.text = "=${fragment.boost_result}"
            }
            handler.postDelayed(this, 100)
        }
    }
}

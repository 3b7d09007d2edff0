/*
 * Lowers the fragment's gem count by one per run and recomputes the boost as five per gem,
 * reposting itself while the minus button stays pressed.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.Handler

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding

class DecrementGemsRunnable(
    private val handler: Handler,
    private val binding: CustomGemsBoostLayoutBinding,
    private val fragment: ReqAllWallpaperFragment
) : Runnable {

    override fun run() {
        // Drops any pending copy of this runnable so repeated posts never stack into faster
        // repeats.
        handler.removeCallbacks(this)

        // Keeps repeating every 100 ms while the minus button is held down
        if (binding.minusGems.isPressed) {
            // The displayed count must hold digits; other text makes toInt throw.
            val currentCount = binding.countGems.text.toString().toInt()

            // Stops at zero, for example 1 becomes 0 with boost 0, then later runs change nothing.
            if (currentCount > 0) {
                fragment.gems_count--
                fragment.boost_result = fragment.gems_count * 5
                binding.countGems.text = fragment.gems_count.toString()
                binding.countBoost.text = "=${fragment.boost_result}"
            }

            // Once the button is released nothing reposts, so the loop ends.
            handler.postDelayed(this, 100)
        }
    }
}

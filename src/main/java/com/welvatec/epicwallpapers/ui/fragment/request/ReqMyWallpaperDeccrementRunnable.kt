/*
 * While the minus button is held down, this runs again every 100 ms. Each run lowers the
 * fragment's gems_count by one, sets boost_result to five times that count and shows both values
 * in the dialog.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.Handler

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding

class ReqMyWallpaperDeccrementRunnable(
    private val handler: Handler,
    private val binding: CustomGemsBoostLayoutBinding,
    private val fragment: ReqMyWallpaperFragment
) : Runnable {
    override fun run() {
        // Removing the pending copy first means only one repost is queued at a time.
        handler.removeCallbacks(this)
        if (binding.minusGems.isPressed) {
            // The check reads the count on screen, not gems_count. It stops lowering at zero. For
            // example, "1" becomes a count of 0 and a boost of "=0".
            if (binding.countGems.text.toString().toInt() > 0) {
                fragment.gems_count--
                val gemsCounted = fragment.gems_count
                fragment.boost_result = fragment.gems_count * 5
                binding.countGems.text = fragment.gems_count.toString()
                binding.countBoost.text = "=${fragment.boost_result}"
            }
            // The run posts itself again only while the button is still pressed. Once the button
            // is released, the next run does nothing and the loop ends.
            handler.postDelayed(this, 100)

        }
    }
}

/*
 * Repeats every 100 ms while the plus button stays pressed, raising the fragment's gems_count up
 * to the limit in gemsVal and keeping boost_result at five times the count; a toast appears when
 * no more can be added.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.Handler
import android.widget.Toast

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

class IncrementRunnable(
    private val handler: Handler,
    private val binding: CustomGemsBoostLayoutBinding,
    private val fragment: ReqFavWallpaperFragment,
    private val gemsVal: String
) : Runnable {
    override fun run() {
        handler.removeCallbacks(this)

        if (binding.plusGems.isPressed) {
            // This reads the count from the dashboard top bar; the cast throws if the fragment's
            // activity is not a DashboardActivity.
            val strGems = (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()

            if (gemsVal.toInt() == 0) {
                binding.countGems.text = "0"
                binding.countBoost.text = " = 0 "
                Toast.makeText(fragment.requireContext(), "You have $strGems gems", Toast.LENGTH_SHORT).show()
            } else if (fragment.gems_count < gemsVal.toInt()) {
                fragment.gems_count++
                fragment.boost_result = fragment.gems_count * 5
                binding.countGems.text = fragment.gems_count.toString()
                binding.countBoost.text = " = ${fragment.boost_result} "
            } else {
                Toast.makeText(fragment.requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
            }
            handler.postDelayed(this, 100)
        }
    }
}

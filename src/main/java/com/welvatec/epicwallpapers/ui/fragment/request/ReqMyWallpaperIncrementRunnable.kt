/*
 * While the plus button is held down, this runs again every 100 ms. Each run raises the fragment's
 * gems_count by one, up to gemsVal, sets boost_result to five times the count and updates the
 * dialog's text. When the count can't go higher, it shows a toast that states how many gems the
 * user has.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.Handler
import android.widget.Toast

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

class ReqMyWallpaperIncrementRunnable(
    private val handler: Handler,
    private val binding: CustomGemsBoostLayoutBinding,
    private val fragment: ReqMyWallpaperFragment,
    private val gemsVal: String
) : Runnable {
    override fun run() {
        handler.removeCallbacks(this)
        if (binding.plusGems.isPressed) {
            // This reads the gem total from the dashboard's top bar. The cast throws if the
            // fragment's activity is not a DashboardActivity.
            val gemsText =
                (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()
            // When gemsVal is zero, both displays are reset to zero on every run and a toast
            // repeats the top-bar total.
            if (gemsVal.toInt() == 0) {
                binding.countGems.text = "0"
                binding.countBoost.text = " = 0 "
                Toast.makeText(
                    fragment.requireContext(),
                    "You have $gemsText gems",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (fragment.gems_count < gemsVal.toInt()) {
                fragment.gems_count++
                val gemsCounted = fragment.gems_count
                fragment.boost_result = fragment.gems_count * 5
                binding.countGems.text = fragment.gems_count.toString()
                binding.countBoost.text = " = ${fragment.boost_result} "
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    "You have $gemsVal gems",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // The run posts itself again only while the button is pressed, so the toast repeats
            // every 100 ms while the button is held at the limit.
            handler.postDelayed(this, 100)

        }
    }
}

/*
 * Raises the fragment's gem count by one per run, capped at the gemsVal it was built with,
 * recomputing the boost as five per gem and reposting itself every 100 ms while the plus button
 * stays pressed.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.Handler
import android.widget.Toast

import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

class IncrementGemsRunnable(
    private val handler: Handler,
    private val binding: CustomGemsBoostLayoutBinding,
    private val fragment: ReqAllWallpaperFragment,
    private val gemsVal: String
) : Runnable {

    override fun run() {
        // Removing the pending copy first keeps a single repeat chain.
        handler.removeCallbacks(this)

        // Keeps repeating every 100 ms while the plus button is held down
        if (binding.plusGems.isPressed) {
            // The cast throws unless the fragment is attached to a DashboardActivity.
            val activity = fragment.activity as DashboardActivity
            val gemsCount = activity.bindingDashboard.topBar.gemsCount.text.toString()

            // A zero cap resets both fields and shows the top-bar count instead of changing
            // anything.
            if (gemsVal.toInt() == 0) {
                binding.countGems.text = "0"
                binding.countBoost.text = " = 0 "
                Toast.makeText(fragment.requireContext(), "You have $gemsCount gems", Toast.LENGTH_SHORT).show()
            } else {
                // Example: with gemsVal "4" and count 3 it becomes 4 with boost 20; at 4 the toast
                // appears on every later run.
                if(fragment.gems_count < gemsVal.toInt()) {
                    fragment.gems_count++
                    fragment.boost_result = fragment.gems_count * 5
                    binding.countGems.text = fragment.gems_count.toString()
                    binding.countBoost.text = " = ${fragment.boost_result} "
                } else {
                    Toast.makeText(fragment.requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
                }
            }

            // Nothing reposts after release, so the loop stops.
            handler.postDelayed(this, 100)
        }
    }
}

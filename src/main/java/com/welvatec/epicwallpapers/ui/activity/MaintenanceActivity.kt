/*
 * Inflates its view binding, plays the raw maintenance animation in userNoLoginanimationView, and
 * closes itself when backButton is pressed, returning to the screen beneath.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.ActivityMaintenanceBinding

/**
 * "Under maintenance" notice, opened instead of the purchase and request screens while the server
 * reports maintenance. Back closes it.
 */
class MaintenanceActivity : AppCompatActivity() {
    /**
     * lateinit: assigned in onCreate before any view is touched.
     */
    private lateinit var binding: ActivityMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loads the animation from res/raw and starts it once the content view is set.
        binding.userNoLoginanimationView.setAnimation(R.raw.maintenance)
        binding.userNoLoginanimationView.playAnimation()
        binding.backButton.setOnClickListener { finish() }
    }
}

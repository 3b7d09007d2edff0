/*
 * Shows the third onboarding page, which hides its Next button behind a progress indicator until a
 * delayed task swaps them, then moves on to the next page with a slide animation.
 */
package com.welvatec.epicwallpapers.ui.activity.onBoard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.ActivityScreen3Binding

/**
 * Onboarding page 3: Next shows after 3 s and leads to Screen4Activity.
 */
class Screen3Activity : AppCompatActivity() {
    private lateinit var binding: ActivityScreen3Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreen3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The swap is posted to the main looper, so it changes the views on the UI thread, and
        // 3000 is in milliseconds.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.nextBtn.visibility = View.VISIBLE
            binding.prog.visibility = View.GONE
        }, 3000)

        binding.nextBtn.setOnClickListener {
            startActivity(Intent(applicationContext, Screen4Activity::class.java))
            overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
        }
    }
}

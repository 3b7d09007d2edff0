/*
 * Shows a screen with three buttons, each of which logs an analytics event through eventOccur and
 * then closes the activity. The disable button only finishes, while the help and go-ad-free
 * buttons open DashboardActivity with a string extra naming the case and a slide animation. The
 * go-ad-free extra depends on whether a token was stored in the "epic_wallpaper_pref" preferences
 * when onCreate ran. Destroying the activity calls servicesRestarts with it.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.ActivityAdsBlockDetectBinding
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.servicesRestarts

class AdsBlockDetectActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAdsBlockDetectBinding
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * An empty value means no stored token; it is read only once in onCreate, so a token saved
     * later is not seen until the activity is created again.
     */
    private var authToken = ""

    private lateinit var appInfo_sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAdsBlockDetectBinding.inflate(layoutInflater)
        setContentView(binding.root)


        sharedPreferences = getSharedPreferences("epic_wallpaper_pref", MODE_PRIVATE)
        // A missing "token" key yields the "" default, which the go-ad-free handler treats as
        // having no token.
        authToken = sharedPreferences.getString("token", "").toString()




        binding.disableAdBlockBtn.setOnClickListener {
            eventOccur(
                "ad_block_screen_disable_button_click",
                "ad block screen disable button click",
                0,
                this
            )
            finish()
        }

        binding.helpBtn.setOnClickListener {
            eventOccur(
                "ad_block_screen_help_button_click",
                "ad block screen help button click",
                0,
                this
            )
            val i = Intent(applicationContext, DashboardActivity::class.java)
            i.putExtra("help_adBlock", "help_adBlock")
            startActivity(i)
            // Called right after startActivity so the slide animation applies to that transition.
            overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
            finish()
        }

        binding.goAdFreeBtn.setOnClickListener {
            eventOccur(
                "ad_block_screen_free_ad_button_click",
                "ad block screen free ad button click",
                0,
                this
            )

            // For example, a stored token "abc" sends "from_adBlock_auth", while an empty one
            // sends "from_adBlock"; the branches differ only in that extra.
            if (authToken != "") {
                val i = Intent(applicationContext, DashboardActivity::class.java)
                i.putExtra("from_adBlock", "from_adBlock_auth")
                startActivity(i)
                overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                finish()
            } else {
                val i = Intent(applicationContext, DashboardActivity::class.java)
                i.putExtra("from_adBlock", "from_adBlock")
                startActivity(i)
                overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                finish()
            }

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including after the finish() calls in the button handlers.
        servicesRestarts(this)
    }
}

/*
 * Full-screen screen that shows a title taken from the launching intent and loads a page in a
 * JavaScript-enabled WebView. The "videoName" and "url" extras fill the title text and the page
 * address, and a fixed YouTube page is used when url is empty. Back moves through the WebView's
 * history before leaving the screen, and every back press writes first_show as false to the
 * private preference file.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.utils.servicesRestarts

class YoutubePlayerActivity : AppCompatActivity() {

    var videoID = "vG2PNdI8axo"
    lateinit var youtubePlayerView : YouTubePlayerView
    lateinit var videoDesc: TextView
    lateinit var webView : WebView
    private lateinit var sharedPreferences : SharedPreferences
    var videoName = ""
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before super.onCreate, which already adds the window's
        // content here, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_youtube_player)
        this.actionBar?.hide()
        // Private preference file that holds the first_show flag written in onBackPressed.
        sharedPreferences = this.getSharedPreferences("epic_wallpaper_pref", MODE_PRIVATE)
        val bundle = intent.extras
        // Missing extras leave both fields as empty strings, which gives a blank title and the
        // default page.
        if (bundle != null) {
            videoName = bundle.getString("videoName","")
            url = bundle.getString("url","")
        }

        videoDesc = findViewById(R.id.videoText_tv)
        youtubePlayerView = findViewById(R.id.youTubePlayerView)
        videoDesc.text = videoName
        webView = findViewById(R.id.webview)
        if(url == ""){
            webView.loadUrl("https://www.youtube.com/watch?v=GxDF7p3abro")
        }
        else{
            webView.loadUrl(url)
        }
        webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser; the override returns the default, false, so each link loads here.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
        // Written on every back press, whether the WebView went back or the activity closed.
        val editor = sharedPreferences.edit()
        editor.putBoolean("first_show", false)
        editor.apply()
    }
    override fun onDestroy() {
        super.onDestroy()
        servicesRestarts(this)
    }

    override fun onPause() {
        super.onPause()
        // servicesRestarts runs on pause as well as on destroy.
        servicesRestarts(this)
    }
}

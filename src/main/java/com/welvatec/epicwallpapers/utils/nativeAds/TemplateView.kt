/*
 * Inflates the chosen template into itself at construction and keeps its headline, body and button
 * views. setNativeAd fills them and registers them with the NativeAdView. setStyles only stores
 * the style and changes nothing on screen.
 */
package com.welvatec.epicwallpapers.utils.nativeAds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.welvatec.epicwallpapers.R

/**
 * Shows an AdMob native ad in the template layout that the gnt_template_type attribute names
 * (gnt_medium_template_view when it is not set).
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var styles: NativeTemplateStyle? = null
    private val nativeAdView: NativeAdView
    private val primaryView: TextView
    private val secondaryView: TextView
    private val callToActionView: Button

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView)
        // attrs is null when built in code, and the medium layout is used then as well.
        val templateType = attributes.getResourceId(
            R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view
        )
        attributes.recycle()
        LayoutInflater.from(context).inflate(templateType, this)
        // Every template used must contain these four ids with these view types, or a lookup that
        // returns null throws at construction.
        nativeAdView = findViewById(R.id.native_ad_view)
        primaryView = findViewById(R.id.primary)
        secondaryView = findViewById(R.id.secondary)
        callToActionView = findViewById(R.id.cta)
    }

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
    }

    /** Fills the template with the ad's texts and hands the ad to its NativeAdView. */
    fun setNativeAd(nativeAd: NativeAd) {
        // body and callToAction can be null for some ads, and a null text leaves that view empty.
        primaryView.text = nativeAd.headline
        secondaryView.text = nativeAd.body
        callToActionView.text = nativeAd.callToAction
        // Registered views count as the ad's assets to the NativeAdView, so their clicks go to the
        // ad.
        nativeAdView.headlineView = primaryView
        nativeAdView.bodyView = secondaryView
        nativeAdView.callToActionView = callToActionView
        // Called last, once every asset view is registered.
        nativeAdView.setNativeAd(nativeAd)
    }
}

/*
 * Shows favourite wallpapers with one native ad row after every six content rows. getItemViewType
 * marks every seventh position as an ad, and getItemCount adds one slot for each six items.
 * onBindViewHolder moves content positions back by the number of ad rows before them to get list
 * indices. Each ad row first asks for a Google native ad in its TemplateView. If that fails, it
 * loads an AppLovin MAX native ad into its FrameLayout and switches which of the two is visible.
 * The nativeAd and nativeAdLoader fields are shared by all ad rows and hold only the most recent
 * MAX load.
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.interfaces.ClickInterface
import com.welvatec.epicwallpapers.utils.nativeAds.NativeTemplateStyle
import com.welvatec.epicwallpapers.utils.nativeAds.TemplateView
import java.util.ArrayList

class FavouriteAdapter(
    val context: Context,
    val list: ArrayList<LiveFavWPResponse.Payload.Data>,
    val listenerInterface: ClickInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context1 = context
    /**
     * These two values are the view types that getItemViewType returns and onCreateViewHolder
     * checks.
     */
    private var CONTENT_TYPE = 1
    private val AD_TYPE = 2
    /**
     * Holds the last MAX ad shown in any row, so it can be destroyed when the next one loads.
     */
    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any viewType other than CONTENT_TYPE gets the ad layout.
        if (viewType == CONTENT_TYPE) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.custom_home_recycler_temp, parent, false)
            holder = MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.native_ads, parent, false)
            holder = ADViewHolder(view)
        }
        return holder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        var pos = position

        if (getItemViewType(pos) == CONTENT_TYPE) {

            val myHolder = holder as MyViewHolder

            // This turns an adapter position into a list index by taking away the ad rows before
            // it. For position 9, 9/7 is 1 as integer division, which gives list index 8. For
            // position 5 the result is 5.
            pos = position - Math.round((position / 7).toFloat())

            Glide.with(context)
                .load(list[pos].thumbnail?.originalUrl)
                .into(myHolder.img)

            // The listener reports the list index pos, not the adapter position.
            myHolder.img.setOnClickListener {

                if (list.size > 0) {

                    list[pos].id?.let { id ->
                        listenerInterface.onClick(
                            id.toInt(),
                            pos,
                            list[pos].video?.originalUrl.toString(),
                            list[pos].hdVideo?.originalUrl.toString(),
                            list[pos].name.toString(),
                            list[pos].urlLink.toString()
                        )
                    }

                }

            }
        } else {

            val adHolder = holder as ADViewHolder
            // Each bind of an ad row starts a new ad request, including binds of recycled holders.
            createNativeAd(adHolder)

        }


    }


    private fun createNativeAd(adHolder: ADViewHolder) {
        MobileAds.initialize(context) { }
        MobileAds.initialize(context)

        // The Google native ad unit id comes from a string resource.
        val adLoader = AdLoader.Builder(context, context.resources.getString(R.string.native_ad_unit_id))
            .forNativeAd { ad: NativeAd ->

                val styles = NativeTemplateStyle.Builder().build()
                // The loaded ad goes into the template with the default builder style.
                adHolder.template.setStyles(styles)
                adHolder.template.setNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                // On a Google load failure, the same holder falls back to a MAX native ad.
                override fun onAdFailedToLoad(error: LoadAdError) {

                    super.onAdFailedToLoad(error)

                    createMaxNativeAd(adHolder) // load max ad

                }

                // The Google template becomes visible and the MAX container is hidden.
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    adHolder.template.setVisibility(View.VISIBLE)
                    adHolder.max_template.setVisibility(View.GONE)
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun createMaxNativeAd(adHolder: ADViewHolder) {
        // The mediation provider is set and the SDK initialized before the MAX loader is built.
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.initializeSdk(context) {}

        // The loader takes the Activity found from the context, which may be null if the wrapper
        // chain has none.
        nativeAdLoader = MaxNativeAdLoader(
            context.resources.getString(R.string.app_lovin_native_ad),
            getActivityFromContext(context)
        )
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(
                nativeAdView: MaxNativeAdView?,
                ad: MaxAd
            ) {
                // Clean up any pre-existing native ad.
                if (null != nativeAd) {
                    // The earlier ad is destroyed through the current loader, which may be a new
                    // loader from a later call.
                    nativeAdLoader?.destroy(nativeAd)
                }
                // Save ad for cleanup.
                nativeAd = ad
                // The container is cleared first so a recycled holder does not end up with more
                // than one ad view.
                adHolder.max_template.removeAllViews()
                adHolder.max_template.addView(nativeAdView)
                adHolder.template.setVisibility(View.GONE)
                adHolder.max_template.setVisibility(View.VISIBLE)


            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onNativeAdClicked(ad: MaxAd) {}
        })
        nativeAdLoader?.loadAd()
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. It returns null when
     * the chain ends at a context that is neither.
     */
    fun getActivityFromContext(context: Context): Activity? {
        if (context is Activity) {
            return context
        }
        return if (context is ContextWrapper) {
            getActivityFromContext(context.baseContext)
        } else null
    }


    override fun getItemViewType(position: Int): Int {

        // Positions 6, 13, 20 and so on are ads, meaning every position where position + 1 is a
        // multiple of 7.
        return if (((position + 1) % 7) == 0) {
            AD_TYPE
        } else
            CONTENT_TYPE
    }

    override fun getItemCount(): Int {
        // One ad slot is added per six items. For 12 items the count is 14, with ads at positions
        // 6 and 13. For 5 items no ad slot is added.
        return list.size + list.size / 6
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: AppCompatImageView = itemView.findViewById(R.id.customHome_recycler_imageview)
    }

    /**
     * template shows Google native ads and max_template holds MAX ad views. Only one of them is
     * made visible after a load.
     */
    class ADViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val template: TemplateView = itemView.findViewById(R.id.my_template)
        var containerView: LinearLayout? = null
        val max_template: FrameLayout = itemView.findViewById(R.id.max_native_ad_layout)
    }
}

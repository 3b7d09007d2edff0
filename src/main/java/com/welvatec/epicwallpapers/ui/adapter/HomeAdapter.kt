/*
 * Shows wallpaper thumbnails with a native ad in every seventh row. Content rows load their
 * thumbnail with Glide and pass clicks to the ClickInterface with the item's id, index, video
 * URLs, name and link. Ad rows first request a Google native ad into a TemplateView. If that
 * request fails, they fall back to an AppLovin MAX native ad placed in a FrameLayout, switching
 * visibility between the two surfaces. getItemViewType, getItemCount and the index mapping in
 * onBindViewHolder all share the same ad spacing, so changing one means changing the others.
 * nativeAd and nativeAdLoader are shared by every ad row.
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import com.welvatec.epicwallpapers.interfaces.ClickInterface
import com.welvatec.epicwallpapers.utils.nativeAds.NativeTemplateStyle
import com.welvatec.epicwallpapers.utils.nativeAds.TemplateView
import kotlin.math.roundToInt

class HomeAdapter(
    val context: Context,
    val list: ArrayList<LiveWallPaperResponse.Payload>,
    private val listenerInterface: ClickInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value
     * other than CONTENT_TYPE falls into the ad branch there.
     */
    private var CONTENT_TYPE = 1
    private val AD_TYPE = 2
    private val context1: Context = context

    /**
     * Holds the last MAX ad loaded by any ad row, so the next successful load can destroy it; only
     * one MAX ad is kept at a time across all rows.
     */
    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == CONTENT_TYPE) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.custom_home_recycler_temp, parent, false)
            vh = MyViewHolder(view)
        } else {
            val v =
                LayoutInflater.from(context).inflate(R.layout.native_ads, parent, false)
            vh = ADViewHolder(v)
        }
        return vh
    }


    /**
     * Appends each payload to the existing list without clearing it, notifying after every item; a
     * null argument leaves the adapter unchanged.
     */
    fun setupData(data: ArrayList<LiveWallPaperResponse.Payload>?) {
        if (data != null) {
            for (payload in data) {
                list.add(payload)
                notifyDataSetChanged()

            }
        }
    }

    /**
     * Appends without notifying the RecyclerView, so the new rows appear only after the caller or
     * a later setupData triggers a refresh.
     */
    fun addMoreData(data: ArrayList<LiveWallPaperResponse.Payload>) {
        list.addAll(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == CONTENT_TYPE) {
            val viewHolder = holder as MyViewHolder
            // Every seventh slot is an ad, so skip the ad slots before this position
            val index = position - (position / 7).toFloat().roundToInt()

            // For example, position 8 has one ad slot (6) before it, so 8 / 7 = 1 and the payload
            // comes from list index 7; the click listener below captures this same index.
            Glide.with(context).load(list[index].thumbnail?.originalUrl).into(viewHolder.img)

            // Forwards the click only when the list is non-empty and the item's id is non-null; a
            // null video, HD video, name or link reaches the listener as the string "null" through
            // toString.
            viewHolder.img.setOnClickListener {
                if (list.size > 0) {
                    val id = list[index].id

                    id?.let { it1 ->
                        listenerInterface.onClick(
                            it1,
                            index,
                            list[index].video?.originalUrl.toString(),
                            list[index].hdVideo?.originalUrl.toString(),
                            list[index].name.toString(),
                            list[index].urlLink.toString()
                        )
                    }

                }
            }

        } else {
            val viewHolder = holder as ADViewHolder
            // Each bind of an ad row starts a fresh ad request, so a recycled ad row reloads every
            // time it is bound again.
            createNativeAd(viewHolder)
        }


    }

    /**
     * Requests a Google native ad for the holder; on success the TemplateView is shown and the MAX
     * container hidden, and on failure the MAX fallback is tried.
     */
    private fun createNativeAd(holder: ADViewHolder) {
        MobileAds.initialize(context) {}
        MobileAds.initialize(context)
        val builder =
            AdLoader.Builder(context, context.resources.getString(R.string.native_ad_unit_id))

        // Fills the template with a default style as soon as an ad arrives; visibility is switched
        // separately in onAdLoaded.
        builder.forNativeAd { unifiedNativeAd ->
            val styles = NativeTemplateStyle.Builder().build()

            holder.template.setStyles(styles)
            holder.template.setNativeAd(unifiedNativeAd)
        }


        val adLoader = builder.withAdListener(object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("Native Ads Load ? ===>", "Native Ads Loaded")
                holder.template.visibility = View.VISIBLE
                holder.max_template.visibility = View.GONE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                createMaxNativeAd(holder)
            }
        }).build()


        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Fallback path: sets the MAX mediation provider, initializes AppLovin, builds a new loader
     * tied to the Activity found behind the context, and replaces the shared loader field each
     * time.
     */
    private fun createMaxNativeAd(holder: ADViewHolder) {

        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.initializeSdk(context) {}


        nativeAdLoader = MaxNativeAdLoader(
            context.resources.getString(R.string.app_lovin_native_ad),
            getActivityFromContext(context)
        )
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader?.destroy(nativeAd)
                }

                // Save ad for cleanup.
                nativeAd = ad

                // Clearing the container first leaves only the newly loaded ad view, because a
                // recycled holder may still contain an earlier one.
                holder.max_template.removeAllViews()
                holder.max_template.addView(nativeAdView)
                holder.template.visibility = View.GONE
                holder.max_template.visibility = View.VISIBLE
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d("Applovin Native Ads", "Applovin Native Ads Loaded")
            }

            override fun onNativeAdClicked(ad: MaxAd) {
            }

        })
        nativeAdLoader?.loadAd()
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; returns null when the
     * chain ends in a context that is neither, such as the application context's base.
     */
    fun getActivityFromContext(context: Context): Activity? {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return getActivityFromContext(context.baseContext)
        }
        return null
    }

    /**
     * Positions 6, 13, 20 and so on are ads because (position + 1) is a multiple of 7; every other
     * position is content.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType: Int = 0
        if ((position + 1) % 7 == 0) {
            viewType = AD_TYPE
        } else {
            viewType = CONTENT_TYPE
        }
        return viewType
    }


    /**
     * Adds one ad slot per six payloads: 12 payloads give 12 + 12 / 6 = 14 rows, with ads at
     * positions 6 and 13.
     */
    override fun getItemCount(): Int {
        return list.size + list.size / 6
    }

    /**
     * Holds both ad surfaces; createNativeAd and createMaxNativeAd toggle which one is visible.
     */
    class ADViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerView: LinearLayout? =null
        val template: TemplateView =itemView.findViewById(R.id.my_template)
        val max_template: FrameLayout =itemView.findViewById(R.id.max_native_ad_layout)
    }



    /**
     * Holds the thumbnail view that onBindViewHolder loads into and attaches the click listener
     * to.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: AppCompatImageView = itemView.findViewById(R.id.customHome_recycler_imageview)
        var wal_prog: ProgressBar = itemView.findViewById(R.id.wal_prog)
    }

}

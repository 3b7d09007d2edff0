/*
 * Feeds a RecyclerView with live-wallpaper search results and inserts a native ad row after every
 * six wallpaper rows. Row count, view type and binding all use one mapping: positions 6, 13, 20
 * and so on are ads, and each wallpaper row's position is shifted back by the number of ads before
 * it to index into list. An ad row first requests an AdMob native ad and, only if that fails, an
 * AppLovin MAX native ad, then shows whichever of the holder's two containers was filled. The MAX
 * loader and the last MAX ad are kept in fields that all ad rows share.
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
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.SearchLiveWallpaperResponse.Payload.Data
import com.welvatec.epicwallpapers.interfaces.ClickInterface
import com.welvatec.epicwallpapers.utils.nativeAds.NativeTemplateStyle
import com.welvatec.epicwallpapers.utils.nativeAds.TemplateView

import java.util.ArrayList

class SearchLiveWPAdapter(
    val context: Context,
    val list: ArrayList<Data>,
    private val listenerInterface: ClickInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context1: Context
    private var CONTENT_TYPE = 1
    private val AD_TYPE = 2


    /**
     * Replaced on each createMaxNativeAd call, so it refers to the loader of the ad row that most
     * recently fell back to MAX.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Holds the last MAX ad received by any row; it is destroyed through the loader when a newer
     * one arrives, so only one is kept at a time.
     */
    private var nativeAd: MaxAd? = null

    init {
        context1 = context
    }

    override fun getItemCount(): Int {
        // Adds one ad row for each full group of six items: 12 items give 12 + 2 = 14 rows, while
        // 5 items give 5 rows and no ad.
        return list.size + list.size / 6
    }

    override fun getItemViewType(position: Int): Int {
        // Ad rows sit where position + 1 is a multiple of 7, which gives positions 6, 13, 20 and
        // so on.
        return if ((position + 1) % 7 == 0) {
            AD_TYPE
        } else {
            CONTENT_TYPE
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == CONTENT_TYPE) {
            holder = MyViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.custom_home_recycler_temp, parent, false)
            )
        } else {
            holder = ADViewHolder(
                LayoutInflater.from(context).inflate(R.layout.native_ads, parent, false)
            )
        }
        return holder
    }
    /**
     * Appends to the existing list instead of replacing it; a null argument adds nothing and
     * triggers no notify.
     */
    fun setupData(data: ArrayList<Data>?) {
        if (data != null) {
            for (newItem in data) {
                list.add(newItem)
                // Notifies once for each appended item, so the whole list is redrawn every time.
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Does not notify the adapter, so the caller must refresh the view before the new rows appear.
     */
    fun addMoreData(data: ArrayList<Data>) {
        list.addAll(data)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position / 7 is integer division, so pos equals position minus the ad rows before it:
        // position 8 gives 8 - 1 = 7, and position 12 gives 12 - 1 = 11.
        if (getItemViewType(position) == CONTENT_TYPE) {
            (holder as MyViewHolder).apply {
                // every 7th row is an ad, so skip the ad rows before this position
                val pos = position - (Math.round((position / 7).toFloat())).toInt()


                // Skips loading and click setup while the list is empty.
                if (list.size > 0) {
                    Glide.with(context)
                        .load(list[pos].thumbnail?.originalUrl)
                        .into(img)

                    // pos is fixed when the row is bound, but list is read when the row is tapped.
                    img.setOnClickListener {
                        if (list.size > 0) {
                            val id = list[pos].id
                            if (id != null) {
                                // Null video, HD video, name or link values reach the listener as
                                // the string "null" because of toString().
                                listenerInterface.onClick(
                                    id, pos, list[pos].video?.originalUrl.toString(),
                                    list[pos].hdVideo?.originalUrl.toString(),
                                    list[pos].name.toString(),
                                    list[pos].urlLink.toString()
                                )
                            }
                        }
                    }

                }
            }
        } else {
            // Runs on every bind of an ad row, so an ad row that scrolls back into view sends a
            // new ad request.
            createNativeAd(holder as ADViewHolder)
        }


    }

    /**
     * Loads an AdMob native ad into holder.template; if loading fails, the same holder is passed
     * to createMaxNativeAd.
     */
    private fun createNativeAd(holder: ADViewHolder) {
        MobileAds.initialize(context) {}
        MobileAds.initialize(context)
        val adLoader = AdLoader.Builder(context, context.resources.getString(R.string.native_ad_unit_id)).forNativeAd {

            val styles = NativeTemplateStyle.Builder().build()
            val template = holder.template
            template.setStyles(styles)
            template.setNativeAd(it)
        }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // fall back to AppLovin when AdMob has no ad
                    createMaxNativeAd(holder)
                }
                // Shows the AdMob template and hides the MAX container, which a recycled holder
                // may still show from an earlier bind.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    holder.apply {
                        template.visibility = View.VISIBLE
                        max_template.visibility = View.GONE
                    }
                }
            })
            .build()
        val adRequest: com.google.android.gms.ads.AdRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }
    /**
     * Builds a new MAX loader on each call and overwrites the shared nativeAdLoader field; the
     * loader is given the Activity found by unwrapping context.
     */
    private fun createMaxNativeAd(holder: ADViewHolder) {
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.initializeSdk(context) { }
        nativeAdLoader = MaxNativeAdLoader(context.resources.getString(R.string.app_lovin_native_ad), getActivityFromContext(context))
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Destroys the previously kept ad, which may belong to another row, before keeping
                // this one.
                if (nativeAd != null) {
                    nativeAdLoader?.destroy(nativeAd)
                }
                nativeAd = ad
                // Clears any earlier ad view from the recycled container before adding the new
                // one.
                holder.max_template.removeAllViews()
                holder.max_template.addView(nativeAdView)
                holder.apply {
                    template.visibility = View.GONE
                    max_template.visibility = View.VISIBLE
                }
            }
            // A MAX failure leaves the holder's visibility unchanged.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onNativeAdClicked(ad: MaxAd) {}
        })
        nativeAdLoader?.loadAd()

    }

    /**
     * Follows the ContextWrapper chain through baseContext until it reaches an Activity, and
     * returns null if the chain ends without one.
     */
    fun getActivityFromContext(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> getActivityFromContext(context.baseContext)
            else -> null
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: AppCompatImageView
        var wal_prog: ProgressBar

        init {
            img = itemView.findViewById(R.id.customHome_recycler_imageview)
            wal_prog = itemView.findViewById(R.id.wal_prog)
        }
    }
    /**
     * template receives AdMob ads and max_template receives MAX ads; the most recent successful
     * load decides which one is visible.
     */
    class ADViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerView: LinearLayout? = null
        val template: TemplateView
        val max_template: FrameLayout

        init {
            template = itemView.findViewById(R.id.my_template)
            max_template = itemView.findViewById(R.id.max_native_ad_layout)
        }
    }
}

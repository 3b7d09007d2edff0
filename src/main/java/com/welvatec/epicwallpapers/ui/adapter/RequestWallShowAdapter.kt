/*
 * Feeds a RecyclerView of requested wallpapers, drawing rows from one of two lists and placing a
 * native ad at every seventh position. When the first list has items it supplies all rows;
 * otherwise the favorites list does, and getItemCount, onBindViewHolder and setupData all make
 * that same choice. Row taps go to the SearchInterface with the item id, the adapter position and
 * a string tag naming the action. Ad rows first request a Google native ad. Only when that load
 * fails do they fall back to an AppLovin MAX native ad, loaded into a second container in the same
 * row.
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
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
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.interfaces.SearchInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.nativeAds.NativeTemplateStyle
import com.welvatec.epicwallpapers.utils.nativeAds.TemplateView

/**
 * Two view types are used: CONTENT_TYPE (1) for wallpaper rows and AD_TYPE (2) for ad rows. A
 * list_type of 3 shows a delete button and an approval status label, and gives the boost taps
 * approval-specific tags.
 */
@Suppress("UNREACHABLE_CODE")
class RequestWallShowAdapter(
    val context: Context,
    val list: ArrayList<ReqWallShowResponse.Payload.Data>,
    val reqFavlist: ArrayList<ReqFavWalPapResponse.Payload.Data>,
    val list_type: Int,
    private val listenerInterface: SearchInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Written on every bind from the bound item's favorite flag, so it holds the state of
     * whichever row was bound last, not of any particular row.
     */
    private var isFav: Boolean = false
    /**
     * Rebuilt on each bind from the images of every item in list, so list1[i] lines up with
     * list[i]; list2 plays the same role for reqFavlist.
     */
    var list1: ArrayList<ReqWallShowResponse.Payload.Data.Image> = ArrayList()
    var list2: ArrayList<ReqFavWalPapResponse.Payload.Data.Image> = ArrayList()
    private var CONTENT_TYPE: Int = 1
    private val AD_TYPE: Int = 2
    /**
     * One loader and one loaded MAX ad are kept for the whole adapter and shared by every ad row.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private val context1 = context
    private var nativeAd: MaxAd? = null

    /**
     * The view type from getItemViewType picks the layout: the wallpaper row layout for content,
     * the native ad layout for everything else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == CONTENT_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.require_walpaper_temp, parent, false)
            holder = MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.native_ads, parent, false)
            holder = ADViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Theme colors are reloaded from shared preferences into DashboardActivity's static fields
        // on every bind; a missing key becomes an empty string.
        val sharedPreferences = context.getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        DashboardActivity.backGroundColor = sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor = sharedPreferences.getString("text_color", "").toString()
        if (getItemViewType(position) == CONTENT_TYPE) {
            holder as MyViewHolder
            // ProgressBar.setMin exists only from API 26, so older devices keep the default
            // minimum; ratings are shown on a 0 to 100 scale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.progressBar.min = 0
            }
            holder.progressBar.max = 100

            if (DashboardActivity.textColor != "") {
            }

            // The boost icon is tinted grey once the ad view count reaches the total allowed, and
            // golden while ads remain.
            if (DashboardActivity.adsViewCount >= DashboardActivity.totalAds) {
                val grey = ContextCompat.getColor(context, R.color.gray)
                holder.boost_img.setColorFilter(grey)
            } else {
                val normalColor = ContextCompat.getColor(context, R.color.golden)
                holder.boost_img.setColorFilter(normalColor)
            }

            // index into the data list, skipping the ad slots before this position
            val i = position - Math.round((position / 7).toFloat())
            // The rank shown is one-based, so data index 0 displays as 1.
            holder.rankNum.text = (i + 1).toString()

            if (list.size > 0) {
                list1.clear()
                for (j in list.indices) {
                    // Every item's image must be non-null, since the !! throws otherwise.
                    list1.add(list[j].image!!)
                }
                holder.requestText.text = list[i].name

                if (list[i].rating != null) {
                    holder.requested_wall_num_likes.text = (list[i].rating!!).toString()
                    holder.progressBar.progress = list[i].rating!!
                }

                if (list_type == 3) {
                    holder.delete.visibility = View.VISIBLE
                    holder.status.visibility = View.VISIBLE

                    // approved is compared through its string form, so only a value printing as 1
                    // counts as approved; anything else, including null, shows Pending.
                    if (list[i].approved.toString() == "1") {
                        holder.status.text = "Approved"
                        holder.status.setBackgroundColor(Color.GREEN)
                    } else {
                        holder.status.text = "Pending"
                        holder.status.setBackgroundColor(Color.GRAY)

                    }
                }
                //To carry list item images
                Glide.with(context).load(list1[i].originalUrl).into(holder.img1)
                //To carry list item images like to dislike
                if (list[i].favorite == true) {
                    isFav = true
                    holder.fav_img.setImageResource(R.drawable.icons8_heart_filled_96)
                } else {
                    isFav = false
                    holder.fav_img.setImageResource(R.drawable.icons8_heart_empty_100)
                }
                // The click only reports the item id, this bind's position and the fav tag; the
                // heart icon itself is not changed here.
                holder.fav_img.setOnClickListener {
                    if (list.size > 0) {
                        list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "fav") }
                    }
                }

                // In list_type 3 the boost and gem taps carry an Approved_ or Pending_ prefix
                // matching the status label; other list types send the plain ad_boost and
                // gems_boost tags.
                if (list_type == 3) {
                    if (list[i].approved.toString() == "1") {
                        //To carry data list item images for ad boosting
                        holder.boost_img.setOnClickListener {
                            if (list.size > 0) list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "Approved_ad_boost") }
                        }
                        holder.gem_image.setOnClickListener {
                            if (list.size > 0) list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "Approved_gems_boost") }
                        }

                    } else {
                        holder.status.text = "Pending"
                        //To carry data list item images for ad boosting
                        holder.boost_img.setOnClickListener {
                            if (list.size > 0) list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "Pending_ad_boost") }
                        }
                        holder.gem_image.setOnClickListener {
                            if (list.size > 0) list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "Pending_gems_boost") }
                        }
                    }
                } else {
                    //To carry data list item images for ad boosting
                    holder.boost_img.setOnClickListener {
                        if (list.size > 0) list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "ad_boost") }
                    }
                    holder.gem_image.setOnClickListener {
                        if (list.size > 0) list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "gems_boost") }
                    }
                }

                // The delete listener is attached for every list type, but the icon is made
                // visible only in the list_type 3 path.
                holder.delete.setOnClickListener {
                    if (list.size > 0) list[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "delete") }
                }


            } else {
                // Favorites branch, taken whenever list is empty; it uses the same index mapping i
                // as the first branch.
                list2.clear()
                for (j in reqFavlist.indices) {
                    list2.add(reqFavlist[j].image!!)
                }
                holder.requestText.text = reqFavlist[i].name

                if (reqFavlist[i].rating != null) {
                    holder.requested_wall_num_likes.text = (reqFavlist[i].rating!!).toString()
                    // Here rating is converted with toInt, while the first branch assigns it
                    // directly.
                    holder.progressBar.progress = reqFavlist[i].rating!!.toInt()
                }

                //To carry list item images
                Glide.with(context).load(list2[i].originalUrl).into(holder.img1)

                //To carry list item images like to dislike
                if (reqFavlist[i].favorite == true) {
                    isFav = true
                    holder.fav_img.setImageResource(R.drawable.icons8_heart_filled_96
                    )
                } else {
                    isFav = false
                    holder.fav_img.setImageResource(R.drawable.icons8_heart_empty_100)
                }
                holder.fav_img.setOnClickListener {
                    if (reqFavlist.size > 0) reqFavlist[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "fav") }
                }

                //To carry data list item images for ad boosting
                holder.boost_img.setOnClickListener {
                    if (reqFavlist.size > 0) reqFavlist[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "ad_boost") }
                }

                // To carry data list item images for gems
                holder.gem_image.setOnClickListener {
                    if (reqFavlist.size > 0) reqFavlist[i].id?.let { list -> listenerInterface.onSearchItem(list, position, "gems_boost") }
                }

            }

        } else {
            // Every bind of an ad row starts a new ad request for that holder.
            createNativeAd(holder as ADViewHolder)
        }
    }

    /**
     * Initializes the Google Mobile Ads SDK, then requests one native ad using the unit id from
     * resources. On success the forNativeAd callback styles and fills the template, and onAdLoaded
     * shows it while hiding the MAX container. On failure control moves to createMaxNativeAd for
     * the same holder.
     */
    private fun createNativeAd(holder: ADViewHolder) {
        MobileAds.initialize(context) {}
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(context)

        // Create a new ad loader to load a native ad.
        val builder = AdLoader.Builder(context, this.context.resources.getString(R.string.native_ad_unit_id))
            .forNativeAd { ad: NativeAd ->
                val styles = NativeTemplateStyle.Builder().build()
                holder.template.setStyles(styles)
                holder.template.setNativeAd(ad)
            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        createMaxNativeAd(holder)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        holder.template.visibility = View.VISIBLE
                        holder.max_template.visibility = View.GONE
                    }
                }
            )
            .build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Selects MAX as the mediation provider, initializes the AppLovin SDK and creates a loader
     * tied to the Activity found behind context1, which may be null if none is wrapped. When an ad
     * arrives, its view replaces whatever the MAX container held and the Google template is
     * hidden. A failed MAX load changes nothing, so the row keeps its previous visibility.
     */
    private fun createMaxNativeAd(holder: ADViewHolder) {

        AppLovinSdk.getInstance(context1).mediationProvider = "max"
        AppLovinSdk.initializeSdk(context1) {
        }
        nativeAdLoader = MaxNativeAdLoader(context1.resources.getString(R.string.app_lovin_native_ad), getActivityFromContext(context1))

        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Destroying the previous ad before storing the new one keeps at most one MAX ad
                // alive across all ad rows.
                if (nativeAd != null) {
                    nativeAdLoader?.destroy(nativeAd)
                }
                nativeAd = ad
                holder.max_template.removeAllViews()
                holder.max_template.addView(nativeAdView)

                holder.template.visibility = View.GONE
                holder.max_template.visibility = View.VISIBLE
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // Optional ad event tracking callback.
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            }
        })
        nativeAdLoader?.loadAd()
    }

    /**
     * Walks down the ContextWrapper chain through baseContext until it finds an Activity; returns
     * null when the chain ends at a context that is neither.
     */
    fun getActivityFromContext(context: Context): Activity? {
        if (context is Activity) return context
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            return getActivityFromContext(baseContext)
        }
        return null
    }

    // every seventh slot holds a native ad
    override fun getItemViewType(position: Int): Int {
        // For example, positions 6, 13 and 20 are ads because position + 1 is a multiple of 7
        // there.
        return if ((position + 1) % 7 == 0) {
            AD_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    /**
     * One ad slot is added per six items of the active list: 12 items give 12 + 2 = 14 positions,
     * with ads at 6 and 13 and items in the other twelve. The count is 0 only when both lists are
     * empty.
     */
    override fun getItemCount(): Int {
        return if (list.size > 0) {
            list.size + list.size / 6
        } else {
            reqFavlist.size + reqFavlist.size / 6
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupData(data: ArrayList<ReqWallShowResponse.Payload.Data>, fdata: ArrayList<ReqFavWalPapResponse.Payload.Data>) {
        // Appends to whichever list is currently active. When list already has items, only data is
        // appended and fdata is ignored; otherwise only fdata goes into reqFavlist and data is
        // ignored. notifyDataSetChanged runs once for each appended item, rebinding the whole list
        // each time.
        if (list.size > 0) {
            if (data.size > 0) {
                for (i in data.indices) {
                    list.add(data[i])
                    notifyDataSetChanged()
                }
            }
        } else {
            if (fdata.size > 0) {
                for (i in fdata.indices) {
                    reqFavlist.add(fdata[i])
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Looks up the row's views once when it is inflated, so later binds reuse them without
     * searching the layout again.
     */
    @SuppressLint("ViewHolder")
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img1: AppCompatImageView = itemView.findViewById(R.id.requested_wall_imageView)
        var fav_img: AppCompatImageView = itemView.findViewById(R.id.like_dislike_image_view)
        var boost_img: AppCompatImageView = itemView.findViewById(R.id.boost_image_view)
        var gem_image: AppCompatImageView = itemView.findViewById(R.id.gem_image)
        var delete: ImageView = itemView.findViewById(R.id.delete)
        var rankNum: TextView = itemView.findViewById(R.id.rankNum)
        var requestText: TextView = itemView.findViewById(R.id.requestText)
        var status: TextView = itemView.findViewById(R.id.status_tv)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        var requested_wall_num_likes: TextView = itemView.findViewById(R.id.requested_wall_num_likes)

    }

    /**
     * Each ad row has two containers, the Google template and a MAX frame; the load callbacks make
     * one of them visible and hide the other.
     */
    class ADViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerView: LinearLayout? = null
        val template: TemplateView = itemView.findViewById(R.id.my_template)
        val max_template: FrameLayout = itemView.findViewById(R.id.max_native_ad_layout)
    }


}

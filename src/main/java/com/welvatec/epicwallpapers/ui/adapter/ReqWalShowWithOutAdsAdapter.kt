/*
 * Binds the rows of a list of requested wallpapers from one of two sources: the `list` items when
 * it has any, and otherwise the `reqFavlist` items. Each bind loads saved colors into
 * DashboardActivity's static fields, tints the boost icon from the ad counters, and fills in the
 * rank, name, rating, image and heart icon. It then sets click listeners that pass the item id,
 * the position and an action string to the SearchInterface, so the caller decides what each tap
 * does.
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.interfaces.SearchInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import java.util.ArrayList

/**
 * `list_type` only matters for `list` rows: a value of 3 shows the delete and status views and
 * switches to the status-based boost actions.
 */
class ReqWalShowWithOutAdsAdapter(val context: Context, val list: ArrayList<ReqWallShowResponse.Payload.Data>, val reqFavlist: ArrayList<ReqFavWalPapResponse.Payload.Data>, val list_type:Int,private val listenerInterface : SearchInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Written on every bind, so it holds the favorite state of whichever row was bound last.
     */
    private var isFav: Boolean = false
    /**
     * Scratch copies of the items' images, cleared and rebuilt on each bind.
     */
    var list1: ArrayList<ReqWallShowResponse.Payload.Data.Image> = ArrayList()
    var list2: ArrayList<ReqFavWalPapResponse.Payload.Data.Image> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.require_walpaper_temp, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Preferences are read again for every row, and a missing key stores an empty string in
        // the static color field.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        DashboardActivity.backGroundColor = sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor = sharedPreferences.getString("text_color", "").toString()

        val holders: MyViewHolder = holder as MyViewHolder
        // Example: with adsViewCount 5 and totalAds 5 the icon turns gray, while with adsViewCount
        // 4 it stays golden.
        if (DashboardActivity.adsViewCount >= DashboardActivity.totalAds){
            holders.boost_img.setColorFilter(ContextCompat.getColor(context, R.color.gray))
        }else{
            holders.boost_img.setColorFilter(ContextCompat.getColor(context, R.color.golden))
        }

        // ProgressBar.setMin needs API 26; on older versions the bar keeps its default minimum of
        // 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holders.progressBar.min = 0
        }
        holders.progressBar.max = 100
        // The rank is one-based, so the row at position 0 shows "1".
        holders.rankNum.text = (position + 1).toString()
        if (list.size>0){

            // list1 is refilled in list order, so list1[position] pairs with list[position]. Every
            // item needs a non-null image, because one null image throws before the row is bound.
            list1.clear()
            for (i in list) {
                list1.add(i.image!!)
            }
            holders.requestText.text = list[position].name
            // When the rating is null, neither the count text nor the bar progress is assigned
            // here. A rating above the bar's max of 100 fills the bar, while the text still shows
            // the full number.
            if (list[position].rating != null){
                holders.requested_wall_num_likes.text = list[position].rating!!.toString()
                holders.progressBar.progress =  list[position].rating!!

            }

            var status: String? = null

            // For any other list type these views keep the visibility set by the layout. An
            // approved value of 1 shows a green "Approved" label, and any other value shows a gray
            // "Pending" label.
            if (list_type == 3) {
                holders.delete.visibility = View.VISIBLE
                holders.status.visibility = View.VISIBLE
                status = list[position].approved.toString()
                if (status == "1") {
                    holders.status.text = "Approved"
                    holders.status.setBackgroundColor(Color.GREEN)
                } else {
                    holders.status.text = "Pending"
                    holders.status.setBackgroundColor(Color.GRAY)
                }
            }



            // Uses the same index as `list`, because list1 was rebuilt in the same order.
            Glide.with(context).load(list1[position].originalUrl).into(holders.img1)

            if (list[position].favorite == true){
                isFav = true
                holders.fav_img.setImageResource(R.drawable.icons8_heart_filled_96)
            }else{
                isFav = false
                holders.fav_img.setImageResource(R.drawable.icons8_heart_empty_100)
            }

            // Each listener captures the position from bind time, and an item with a null id sends
            // no callback.
            holders.fav_img.setOnClickListener {
                if (list.size>0) {

                    list[position].id?.let { listenerInterface.onSearchItem(it, position, "fav") }

                }
            }

            // Action strings passed to onSearchItem: with list type 3 an approved item sends
            // "Approved_ad_boost" or "Approved_gems_boost" and any other item sends "Pending_…".
            // Every other list type sends the plain "ad_boost" or "gems_boost".
            if (list_type == 3) {
                if (status == "1") {
                    holders.boost_img.setOnClickListener {
                        if (list.size > 0) {
                            list[position].id?.let { listenerInterface.onSearchItem(it, position, "Approved_ad_boost") }
                        }
                    }
                    holders.gem_image.setOnClickListener {
                        if (list.size > 0) {
                            list[position].id?.let { listenerInterface.onSearchItem(it, position, "Approved_gems_boost") }
                        }
                    }
                } else {
                    holders.boost_img.setOnClickListener {
                        if (list.size > 0) {
                            list[position].id?.let { listenerInterface.onSearchItem(it, position, "Pending_ad_boost") }
                        }
                    }
                    holders.gem_image.setOnClickListener {
                        if (list.size > 0) {
                            list[position].id?.let { listenerInterface.onSearchItem(it, position, "Pending_gems_boost") }
                        }
                    }
                }
            }else{
                holders.boost_img.setOnClickListener {
                    if (list.size>0) {

                        list[position].id?.let { listenerInterface.onSearchItem(it, position, "ad_boost") }

                    }
                }
                holders.gem_image.setOnClickListener {
                    if (list.size>0) {

                        list[position].id?.let { listenerInterface.onSearchItem(it, position, "gems_boost") }

                    }
                }
            }

            // This listener is set for every list type, although the delete view is only made
            // visible here when the list type is 3.
            holders.delete.setOnClickListener {
                if (list.size>0) {

                    list[position].id?.let { listenerInterface.onSearchItem(it, position, "delete") }

                }
            }
        }else{
            // Fallback path for when `list` is empty. Every reqFavlist item needs a non-null image
            // for the same reason as above, and list2[position] pairs with reqFavlist[position].
            list2.clear()
            for (i in reqFavlist) {
                list2.add(i.image!!)
            }
            holders.requestText.text = reqFavlist[position].name
            if (reqFavlist[position].rating != null){
                holders.requested_wall_num_likes.text = reqFavlist[position].rating!!.toString()
                // The rating goes through toInt before it is used as the bar progress.
                holders.progressBar.progress =  reqFavlist[position].rating!!.toInt()
            }

            Glide.with(context).load(list2[position].originalUrl).into(holders.img1)
            if (reqFavlist[position].favorite == true){
                isFav = true
                holders.fav_img.setImageResource(R.drawable.icons8_heart_filled_96)
            }else{
                isFav = false
                holders.fav_img.setImageResource(R.drawable.icons8_heart_empty_100)
            }

            holders.fav_img.setOnClickListener {
                if (reqFavlist.size > 0) {
                    reqFavlist[position].id?.let { listenerInterface.onSearchItem(it, position, "fav") }
                }

            }
            // In this path the boost actions are always the plain strings, whatever the list type,
            // and no status or delete listener is set up.
            holders.boost_img.setOnClickListener {
                if (reqFavlist.size>0) {

                    reqFavlist[position].id?.let { listenerInterface.onSearchItem(it, position, "ad_boost") }

                }
            }
            holders.gem_image.setOnClickListener {
                if (reqFavlist.size>0) {

                    reqFavlist[position].id?.let { listenerInterface.onSearchItem(it, position, "gems_boost") }

                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Matches the source chosen in onBindViewHolder. Example: if `list` is empty and
        // reqFavlist holds 4 items, four rows are bound from reqFavlist.
        return if (list.size > 0) list.size else reqFavlist.size
    }

    /**
     * Looks up each view of a require_walpaper_temp row once, so binds can reuse them without
     * searching again.
     */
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
}

/*
 * Shows search results for wallpaper requests as ranked rows, each with a name, a rating drawn
 * both as a number and as a bar out of 100, an image loaded with Glide, and a filled or empty
 * heart. Every bind re-reads colour strings from one preferences file into static fields of
 * DashboardActivity, and a row with a rating writes the whole list as JSON under "rating" in a
 * second preferences file. Taps on the heart, boost and gem icons all go to
 * SearchInterface.onSearchItem with the item id, the bound position and the action "fav",
 * "ad_boost" or "gems_boost".
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.ReqSearchResponse
import com.welvatec.epicwallpapers.interfaces.SearchInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

class RequestSearchAdapter(
    val context: Context,
    val list: ArrayList<ReqSearchResponse.Payload.Data>,
    private val listenerInterface: SearchInterface,
) :
    RecyclerView.Adapter<RequestSearchAdapter.MyViewHolder>() {
    /**
     * Images of list, refilled in list order on bind, so index position matches the image of the
     * row at position.
     */
    var list1 = arrayListOf<ReqSearchResponse.Payload.Data.Image>()

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each lookup ends in !!, so the inflated layout must contain all eight ids or creating
        // the holder throws.
        var img1: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.requested_wall_imageView)!!
        var fav_img: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.like_dislike_image_view)!!
        var boost_img: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.boost_image_view)!!
        var gem_image: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.gem_image)!!
        var rankNum: TextView = itemView.findViewById<TextView>(R.id.rankNum)!!
        var requestText: TextView = itemView.findViewById<TextView>(R.id.requestText)!!
        var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)!!
        var requested_wall_num_likes: TextView = itemView.findViewById<TextView>(R.id.requested_wall_num_likes)!!
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.require_walpaper_temp, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The two preference files have different roles: this one supplies the colours, and the
        // one below receives the rating JSON.
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            "epic_wallpaper_pref_app_info", MODE_PRIVATE
        )
        val sharedpref: SharedPreferences = context.getSharedPreferences(
            "epic_wallpaper_pref", MODE_PRIVATE
        )
        val editor=sharedpref.edit()

        // A missing key yields the "" default, so these static fields never hold null.
        DashboardActivity.backGroundColor = sharedPref.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = sharedPref.getString("themeColor", "").toString()
        DashboardActivity.textColor = sharedPref.getString("text_color", "").toString()
        if (DashboardActivity.textColor == "") {
        } else {
        }

        // Boost icon is grayed out once all rewarded ads have been watched
        if (DashboardActivity.adsViewCount < DashboardActivity.totalAds) {
            holder.boost_img.setColorFilter(ContextCompat.getColor(context, R.color.golden))
        } else {
            holder.boost_img.setColorFilter(ContextCompat.getColor(context, R.color.gray))
        }
        // Rank is 1-based, so position 0 shows "1".
        val pos = position
        holder.rankNum.text = (pos + 1).toString()
        // ProgressBar.setMin exists only from API 26. Below that the minimum keeps its default of
        // 0, so both branches give a range of 0 to 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.progressBar.min = 0
        }
        // A rating is shown as a fraction of 100; for example, 45 fills 45% of the bar, and values
        // above 100 are clamped to a full bar.
        holder.progressBar.max = 100
        // The image list is rebuilt on every bind. If any item, not only this row's, has a null
        // image, the !! throws.
        list1.clear()
        for (i in list) {
            list1.add(i.image!!)
        }
        holder.requestText.text = list[position].name
        if (list[position].rating != null) {
            holder.requested_wall_num_likes.text = list[position].rating!!.toString()
            holder.progressBar.progress = list[position].rating!!

            // The whole list is serialized, not only this row, and it is written again on each
            // bind of any rated row.
            val datum3 = Gson().toJson(list)
            editor.putString("rating", datum3)
            editor.apply()
        }
        // This lookup relies on list1 being filled in the same order as list, so index position is
        // this row's image.
        Glide.with(context).load(list1[position].originalUrl).into(holder.img1)
        if (list[position].favorite == true) {
            holder.fav_img.setImageResource(R.drawable.icons8_heart_filled_96)
        } else {
            holder.fav_img.setImageResource(R.drawable.icons8_heart_empty_100)
        }
        // The lambda keeps the position from bind time. An item with a null id sends nothing.
        holder.fav_img.setOnClickListener {
            if (list.size > 0) {
                list[position].id?.let {
                    listenerInterface.onSearchItem(
                        it,
                        position,
                        "fav"
                    )
                }
            }
        }

        holder.boost_img.setOnClickListener {
            if (list.size > 0) {
                list[position].id?.let { it1 ->
                    listenerInterface.onSearchItem(
                        it1,
                        position,
                        "ad_boost"
                    )
                }
            }
        }

        holder.gem_image.setOnClickListener {
            if (list.size > 0) {
                list[position].id?.let { it1 ->
                    listenerInterface.onSearchItem(
                        it1,
                        position,
                        "gems_boost"
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Shows wallpaper thumbnails one per row with no ad slots, so each adapter position equals its
 * list index. setupData replaces the whole list and refreshes, while addMoreData only appends.
 * onBindViewHolder loads each thumbnail with Glide and forwards clicks to the ClickInterface with
 * the item's id, position, video URLs, name and link.
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import com.welvatec.epicwallpapers.interfaces.ClickInterface

class HomeWithOutAdsAdapter(
    val context: Context,
    val list: ArrayList<LiveWallPaperResponse.Payload>,
    private val listenerInterface: ClickInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_home_recycler_temp, parent, false)

        return MyViewHolder(view)

    }


    /**
     * Replaces the contents by clearing the list, copying in data (null leaves it empty) and
     * refreshing. The identity check returns early when the adapter's own list is passed, because
     * clearing it first would also empty the source and lose every item.
     */
    fun setupData(data: ArrayList<LiveWallPaperResponse.Payload>?) {
        if (data===list) {
            return
        } else {
            list.clear()
            if (data != null) {
                list.addAll(data)
            }
            notifyDataSetChanged()

        }
    }

    /**
     * Appends without notifying, unlike setupData, so the caller must refresh before the new rows
     * show.
     */
    fun addMoreData(data: ArrayList<LiveWallPaperResponse.Payload>) {
        list.addAll(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


            val viewHolder = holder as MyViewHolder

            Glide.with(context).load(list[position].thumbnail?.originalUrl).into(viewHolder.img)

            // The listener captures position at bind time and fires only when the list is
            // non-empty and the item's id is non-null; null strings reach the listener as "null"
            // through toString.
            viewHolder.img.setOnClickListener {
                if (list.size > 0) {
                    val id = list[position].id

                    id?.let { it1 ->
                        listenerInterface.onClick(
                            it1,
                            position,
                            list[position].video?.originalUrl.toString(),
                            list[position].hdVideo?.originalUrl.toString(),
                            list[position].name.toString(),
                            list[position].urlLink.toString()
                        )
                    }

                }
            }


    }

    /**
     * One row per payload, since this adapter has no ad slots.
     */
    override fun getItemCount(): Int {
        return list.size
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: AppCompatImageView = itemView.findViewById(R.id.customHome_recycler_imageview)
        var wal_prog: ProgressBar = itemView.findViewById(R.id.wal_prog)
    }

}

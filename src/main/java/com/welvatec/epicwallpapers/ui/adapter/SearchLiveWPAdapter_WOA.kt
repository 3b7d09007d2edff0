/*
 * Feeds a RecyclerView with live-wallpaper search results, one wallpaper per row with no ad rows,
 * so the adapter position indexes list directly. Binding loads each thumbnail with Glide and
 * reports taps to listenerInterface with the item's id, its position and its string fields.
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
import com.welvatec.epicwallpapers.data.model.SearchLiveWallpaperResponse.Payload.Data
import com.welvatec.epicwallpapers.interfaces.ClickInterface

import java.util.ArrayList

class SearchLiveWPAdapter_WOA (val context: Context, val list: ArrayList<Data>, private val listenerInterface: ClickInterface) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {

       return list.size

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.custom_home_recycler_temp, parent, false)
            )
    }
    /**
     * Replaces the list contents and redraws every row; a null argument leaves the list empty.
     */
    fun setupData(data: ArrayList<Data>?) {
        // Without this guard, passing the adapter's own list would clear it first and then add
        // nothing back.
        if (data === list) return
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
        notifyDataSetChanged()

    }
    /**
     * Appends without notifying, so the caller must refresh the view.
     */
    fun addMoreData(data: ArrayList<Data>) {
        list.addAll(data)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as MyViewHolder).apply {
                Glide.with(context)
                    .load(list[position].thumbnail?.originalUrl)
                    .into(img)

                // position is captured when the row is bound, so the reported index is the one the
                // row had at its last bind.
                img.setOnClickListener {
                    if (list.size > 0) {
                        val id = list[position].id
                        if (id != null) {
                            // Null video, HD video, name or link values reach the listener as the
                            // string "null" because of toString().
                            listenerInterface.onClick(
                                id,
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
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: AppCompatImageView
        var wal_prog: ProgressBar

        init {
            img = itemView.findViewById(R.id.customHome_recycler_imageview)
            wal_prog = itemView.findViewById(R.id.wal_prog)
        }
    }
}

/*
 * Shows favourite wallpapers as thumbnail rows with no ad rows, so each adapter position is the
 * same index in the list. Every row inflates one layout and loads the item's thumbnail URL with
 * Glide. A tap sends the item's id, position, video URL, HD video URL, name and link to the
 * ClickInterface.
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.interfaces.ClickInterface
import java.util.ArrayList

class FavWithOutAdsAdapter(
    val context: Context,
    val list: ArrayList<LiveFavWPResponse.Payload.Data>,
    val listenerInterface: ClickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        val view = LayoutInflater.from(context).inflate(R.layout.custom_home_recycler_temp, parent, false)
        holder = MyViewHolder(view)

        return holder

    }

    /**
     * The cast never fails, because onCreateViewHolder only creates MyViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val myHolder = holder as MyViewHolder


        Glide.with(context)
            .load(list[position].thumbnail?.originalUrl)
            .into(myHolder.img)

        // The lambda keeps the position it was bound with, so the row must be rebound when items
        // move.
        myHolder.img.setOnClickListener {

                if (list.size > 0) {

                    // Items without an id ignore taps. The other fields go through toString(), so
                    // a null arrives as the text "null".
                    list[position].id?.let { id ->
                        listenerInterface.onClick(
                            id.toInt(),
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


    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: AppCompatImageView = itemView.findViewById(R.id.customHome_recycler_imageview)
    }
}

/*
 * Lists live tag names with underscores shown as spaces. A tap reports the tag's id, its bound
 * position and its unconverted name to SearchInterface.onSearchItem, and a tag with a null id
 * reports nothing.
 */
package com.welvatec.epicwallpapers.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveTagResponse
import com.welvatec.epicwallpapers.interfaces.SearchInterface

class SearchAdapter(
    val context: Context,
    val list: ArrayList<LiveTagResponse.Payload>,
    val listenerInterface: SearchInterface
) : RecyclerView.Adapter<SearchAdapter.MyViewHoler>() {

    class MyViewHoler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_search = itemView.findViewById<TextView>(R.id.search_textView_temp)
    }
    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHoler {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_search_temp, parent, false)
        return MyViewHoler(view)
    }

    override fun onBindViewHolder(holder: MyViewHoler, position: Int) {
        // For example, "dark_night" is shown as "dark night". A null name stays null, and the
        // TextView then shows empty text.
        val s: String? = list[position].name?.replace("_", " ")
        holder.tv_search.text=s
        holder.tv_search.setOnClickListener {
            if (list.size > 0) {
                list[position].id?.let {
                    // The third argument keeps the underscores, since it is read from the list and
                    // not from the displayed text. A null name is passed as the string "null".
                    listenerInterface.onSearchItem(
                        it,
                        position,
                        list[position].name.toString()
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

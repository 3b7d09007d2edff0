/*
 * Collects the responses of an ad-watch boost request for ReqAllWallpaperFragment and turns a
 * Success that carries metadata into screen and preference changes. It shows the server message,
 * records the returned ad view count in DashboardActivity.adsViewCount and under "adViewCount",
 * may call fragment.dataFromServer, and adds the ads_boost_count resource value to the likes label
 * and progress bar of the row at fragment.pos. The fragment must set pos to the tapped row before
 * the flow emits, and the non-purchased branch rewrites pos on the fragment itself. Loading and
 * Failure leave the rows, the count and the preferences as they are.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AdBoostReqWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies an ad-watch boost to the tapped row and keeps the ad view count in memory and in
 * preferences.
 */
class ReqAllWallpaperAdBoostCollector(
    private val fragment: ReqAllWallpaperFragment
) : FlowCollector<ResponsesResult<AdBoostReqWalResponse>> {
    override suspend fun emit(value: ResponsesResult<AdBoostReqWalResponse>) {
        when(value){
            is ResponsesResult.Loading -> {
                // fails fast if the view binding is not set yet
                fragment.binding
            }

            is ResponsesResult.Success -> {

                println("Side_banner response : "+value)
                val res = value.value
                val metadata = res.metadata
                // A Success without metadata changes nothing at all, not even the stored count or
                // the row.
                if (metadata!=null){

                    Snackbar.make(fragment.binding.root,metadata.message.toString(),Snackbar.LENGTH_LONG).show()
                    val sharedPreferences = fragment.sharedPreferences
                    val editor = sharedPreferences.edit()
                    // The count is stored only when the payload carries it. Otherwise the previous
                    // adsViewCount stays.
                    res.payload?.adViewCount?.toInt()?.let {
                        // The companion field is written before the totalAds check below, so that
                        // check sees the new value, e.g. a payload count of 5 with totalAds 5
                        // calls dataFromServer.
                        DashboardActivity.adsViewCount = it
                        // Stored as an Int, so a later reader must use getInt with the same key.
                        editor.putInt("adViewCount", it)
                    }
                    // Runs even when nothing was put, and then writes nothing new.
                    editor.apply()
                    // Reaching exactly totalAds triggers dataFromServer, and a count above it does
                    // not.
                    if (DashboardActivity.adsViewCount == DashboardActivity.totalAds) {
                        fragment.dataFromServer()
                    }

                    // Unlike the gem collector, the ad boost comes from a string resource and both
                    // values are kept here.
                    if (DashboardActivity.is_purchased){

                        // The as? cast gives null when the row is off screen or holds another
                        // holder type, and the return then leaves emit with no row changed.
                        val view = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? ReqWalShowWithOutAdsAdapter.MyViewHolder ?: return
                        val tv_likes_txt = view.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                        val tv_progress_bar = view.itemView.findViewById<ProgressBar>(R.id.progressBar)
                        // The label text is read once and used for both the label and the bar, so
                        // both get the same sum.
                        val get_likes = tv_likes_txt.text.toString()
                        // The ads_boost_count resource and the likes label must both parse as
                        // integers, e.g. 40 + 5 shows 45.
                        tv_likes_txt.setText((get_likes.toInt()+fragment.getString(R.string.ads_boost_count).toInt()).toString())
                        // ProgressBar clamps a value above its max, so the bar can stop at full
                        // while the label keeps growing.
                        tv_progress_bar.setProgress(get_likes.toInt()+fragment.getString(R.string.ads_boost_count).toInt())
                    }
                    else{
                        // Same remapping as the gem boost: 6 becomes 0, 13 and 20 move up by one,
                        // and the rest stay.
                        if (fragment.pos==0){
                            fragment.pos = 0
                        }
                        else if (fragment.pos==6){
                            fragment.pos = 0
                        }
                        else if ((fragment.pos-5)%7==0 && fragment.pos>5){
                            fragment.pos = fragment.pos
                        }
                        else if ((fragment.pos-6)%7==0){
                            // e.g. 13 becomes 14 and 20 becomes 21, and the new value stays in
                            // fragment.pos after this emission.
                            fragment.pos +=1
                        }
                        else{
                            fragment.pos = fragment.pos
                        }
                        // The lookup uses the remapped pos, and a missing or mismatched holder
                        // returns from emit as in the purchased branch.
                        val view = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? RequestWallShowAdapter.MyViewHolder ?: return
                        val tv_likes_txt = view.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                        val tv_progress_bar = view.itemView.findViewById<ProgressBar>(R.id.progressBar)
                        val get_likes = tv_likes_txt.text.toString()
                        // Same sum as the purchased branch, e.g. "40" plus 5 shows 45, and a label
                        // that isn't a plain integer throws from toInt.
                        tv_likes_txt.setText((get_likes.toInt()+fragment.getString(R.string.ads_boost_count).toInt()).toString())
                        tv_progress_bar.setProgress(get_likes.toInt()+fragment.getString(R.string.ads_boost_count).toInt())
                    }
                }




            }
            is ResponsesResult.Failure -> {
                // A Failure shows nothing to the user and writes nothing to the fragment or the
                // preferences.
                fragment.binding
                value.errorCode
                val errorCode = value.errorCode
                if (errorCode != 500) {
                    value.isNetworkError
                }

            }
        }
    }
}

/*
 * Collects the responses of a gem-boost request for ReqAllWallpaperFragment. Before the flow
 * emits, the fragment must have put the tapped row in pos, the likes to add in boost_result and
 * the gems spent in gems_count. A Success with metadata reads these three fields, updates the
 * row's likes label and progress bar and the gem count in the DashboardActivity top bar, and then
 * zeroes boost_result and gems_count. The purchased and non-purchased branches differ in the
 * holder type they cast to, in whether pos is remapped first, and in the length of the timer they
 * start.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.CountDownTimer
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.GemBoostReqWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a gem-boost result to the tapped row of the request list and lowers the gem counter in
 * the dashboard top bar by the gems spent.
 */
class ReqAllWallpaperGemBoostCollector(
    private val fragment: ReqAllWallpaperFragment
) : FlowCollector<ResponsesResult<GemBoostReqWalResponse>> {
    /**
     * Loading and Failure change nothing on screen; only a Success with metadata updates the row.
     */
    override suspend fun emit(value: ResponsesResult<GemBoostReqWalResponse>) {
        when(value){
            is ResponsesResult.Loading -> {
                // fails fast if the view binding is not set yet
                fragment.binding
            }

            is ResponsesResult.Success -> {

                println("Side_banner response : "+value)
                val res = value.value
                val metadata = res.metadata
                if (metadata!=null){

                    // The Snackbar appears for every Success with metadata, the not-enough-gems
                    // reply included; that reply then updates nothing else.
                    Snackbar.make(fragment.binding.root,metadata.message.toString(),Snackbar.LENGTH_LONG).show()
                    // Any message other than this exact text counts as a successful boost, so the
                    // row and gem counter are updated.
                    if (metadata.message.toString()!="No Enough Gems"){
                        // The purchased list is indexed by fragment.pos as it stands, with no
                        // remapping.
                        if (DashboardActivity.is_purchased){

                            // A missing or mismatched holder only skips the row update here, and
                            // the gem count and the reset below still run.
                            val view = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? ReqWalShowWithOutAdsAdapter.MyViewHolder
                            if (view != null) {
                                val tv_likes_txt = view.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                                val tv_progress_bar = view.itemView.findViewById<ProgressBar>(R.id.progressBar)
                                val get_likes = tv_likes_txt.text.toString()
                                // Likes and progress both become the old count plus boost_result, e.g.
                                // "40" with boost 10 shows 50. The label must hold a plain integer or
                                // toInt throws.
                                tv_likes_txt.setText((get_likes.toInt()+fragment.boost_result).toString())
                                // ProgressBar clamps a sum above its max, so the bar can show full
                                // while the label holds the larger number.
                                tv_progress_bar.setProgress(get_likes.toInt()+fragment.boost_result)
                            }
                            // The gem counter drops by gems_count, e.g. 120 - 30 = 90. The top bar
                            // text must parse as an integer.
                            var get_gems= (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()
                            (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text=(get_gems.toInt()-fragment.gems_count).toString()
                            // Both values are reset so a later emission cannot apply the same
                            // boost twice.
                            fragment.gems_count=0
                            fragment.boost_result=0
                            // A two-second countdown that ticks every second; both callbacks are
                            // empty, so it changes nothing on screen.
                            object : CountDownTimer(2 * 1000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                }
                            }.start()
                        }
                        else{
                            // Remaps pos before the view holder lookup. Position 6 becomes 0,
                            // positions 13, 20, 27… move up by one, and 12, 19… and all others
                            // stay unchanged.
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
                                // e.g. 13 becomes 14 and 20 becomes 21, and fragment.pos keeps the
                                // new value after this emission.
                                fragment.pos +=1
                            }
                            else{
                                fragment.pos = fragment.pos
                            }
                            // The lookup uses the remapped pos, so the holder found may be a
                            // different row from the one passed in.
                            val view = fragment.binding.recyclerview.findViewHolderForAdapterPosition(fragment.pos) as? RequestWallShowAdapter.MyViewHolder
                            if (view != null) {
                                val tv_likes_txt = view.itemView.findViewById<TextView>(R.id.requested_wall_num_likes)
                                val tv_progress_bar = view.itemView.findViewById<ProgressBar>(R.id.progressBar)
                                val get_likes = tv_likes_txt.text.toString()
                                // Same sum as the purchased branch, and toInt throws if the label
                                // holds anything but a plain integer.
                                tv_likes_txt.setText((get_likes.toInt()+fragment.boost_result).toString())
                                tv_progress_bar.setProgress(get_likes.toInt()+fragment.boost_result)
                            }
                            // Runs whether or not the holder was found, so the gem count drops
                            // even when the row is off screen.
                            val get_gems= (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()
                            (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text=(get_gems.toInt()-fragment.gems_count).toString()
                            // After the reset, a repeated Success would add 0 likes and subtract 0
                            // gems.
                            fragment.gems_count=0
                            fragment.boost_result=0
                            // Three seconds here against two in the purchased branch, again with
                            // empty callbacks.
                            object : CountDownTimer(3 * 1000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                }
                            }.start()
                        }
                    }
                }




            }
            is ResponsesResult.Failure -> {
                fragment.binding
                value.errorCode
                val errorCode = value.errorCode
                // Non-500 errors read isNetworkError but nothing is shown to the user.
                if (errorCode != 500) {
                    value.isNetworkError
                }

            }
        }
    }

}

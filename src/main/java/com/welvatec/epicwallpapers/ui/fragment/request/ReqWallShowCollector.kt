/*
 * Collects the wallpaper-list flow and writes each result into ReqAllWallpaperFragment's fields
 * and views. Loading shows the progress bar, and a Failure hides it. A Success with code 200 hides
 * the bar and stores the last page number. It may then show a one-time cheers dialog, merge the
 * page into imageList without repeating ids, and rebuild the list with or without ads depending on
 * purchase state. Successive emissions mutate the same fragment, so pages accumulate in imageList.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class ReqWallShowCollector(private val fragment: ReqAllWallpaperFragment): FlowCollector<ResponsesResult<ReqWallShowResponse>>{
    override suspend fun emit(value: ResponsesResult<ReqWallShowResponse>) {
        when(value){
            is ResponsesResult.Loading->{
                fragment.binding.prog.visibility=View.VISIBLE
            }
            is ResponsesResult.Success ->{
                println("Side_banner response : "+value)
                // Only code 200 is applied; any other code leaves the views as they are.
                if(value.value.metadata?.responseCode==200){
                    fragment.binding.prog.visibility=View.GONE
                    val list = value.value.payload?.data
                    // lastPage is stored before the emptiness check, so it updates even for a page
                    // with no items.
                    fragment.lastPage= value.value.payload?.lastPage!!
                    if(list!!.size>0){
                        val email: String? =
                            fragment.sharedPreferences.getString("email", "")
                        // The dialog needs a non-empty stored "email" that matches the first
                        // item's user. isShow is cleared before showing, so it appears at most
                        // once until the fragment sets isShow again.
                        if (email != "") {
                            if (fragment.isShow) {
                                if (list[0].user?.email == email) {
                                    fragment. isShow = false
                                    fragment.showCheersDialog()
                                }
                            }
                        }
                        // An item is appended unless imageList already holds its id. Earlier items
                        // of the same page are added first, so repeats within one page drop too.
                        // For example, ids [3, 5] plus page [5, 7, 7] gives [3, 5, 7].
                        for (data in list) {
                            var deDupe = true
                            if (fragment.imageList.size >= 1) {
                                for (data1 in fragment.imageList) {
                                    if (data1!!.id == data.id) {
                                        deDupe = false
                                        break
                                    }
                                }
                                if (deDupe) {
                                    fragment.imageList.add(data)
                                }
                            } else {
                                fragment.imageList.add(data)
                            }
                        }
                        if (fragment.imageList.size > 0) {
                            // The full accumulated imageList goes in with an empty second list and
                            // mode 1.
                            if(DashboardActivity.is_purchased()){
                                fragment. setRecyclerViewWOAds(fragment.imageList,ArrayList(), 1)
                            }else{
                                fragment. setRecyclerView(fragment.imageList,ArrayList(), 1)
                            }
                        } else {
                            fragment.binding.prog.visibility = View.GONE
                        }
                    }

                }

            }
            is ResponsesResult.Failure ->{
                fragment.binding.prog.visibility=View.GONE
                when(value.errorCode){
                    500->{

                    }
                    else->{
                        if(value.isNetworkError){

                        }
                    }
                }
            }
        }
    }

}

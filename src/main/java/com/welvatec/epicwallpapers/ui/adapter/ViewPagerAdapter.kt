/*
 * Supplies the three request-wallpaper pages of a ViewPager2, creating a new fragment for a
 * position whenever the pager asks for one.
 */
package com.welvatec.epicwallpapers.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvatec.epicwallpapers.ui.fragment.request.ReqAllWallpaperFragment
import com.welvatec.epicwallpapers.ui.fragment.request.ReqFavWallpaperFragment
import com.welvatec.epicwallpapers.ui.fragment.request.ReqMyWallpaperFragment

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return 3
    }
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {ReqAllWallpaperFragment()}
            1 -> {ReqMyWallpaperFragment()}
            2 -> {ReqFavWallpaperFragment()}
            else -> ReqAllWallpaperFragment()
        }
    }
}

/*
 * Single-method callback receiving an item's id, position and its URL and name strings.
 */
package com.welvatec.epicwallpapers.interfaces

interface ClickInterface {
    fun onClick(id: Int, pos: Int, url : String,hd_url : String,videoName: String,youtubeUrl: String)
}

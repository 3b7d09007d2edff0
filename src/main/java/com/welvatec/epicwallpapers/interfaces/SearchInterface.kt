/*
 * Callback passing a search result's id, list position and name.
 */
package com.welvatec.epicwallpapers.interfaces

interface SearchInterface {
    fun onSearchItem(id: Int, pos: Int, name : String)
}

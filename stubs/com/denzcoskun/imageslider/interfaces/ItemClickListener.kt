// Stand-in for denzcoskun ImageSlider's ItemClickListener.
package com.denzcoskun.imageslider.interfaces

interface ItemClickListener {
    fun onItemSelected(position: Int)
}

// Stand-in for denzcoskun ImageSlider (not served), a small working replacement: a swipeable
// pager of the slides' images (loaded with Glide) that reports a tapped slide's position.
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel

/**
 * Pages change only by swiping; the library's auto-cycling timer, indicator dots and slide titles
 * are absent here.
 */
class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    private var slides: List<SlideModel> = emptyList()
    private var scaleType = ScaleTypes.FIT
    private var itemClickListener: ItemClickListener? = null

    init {
        pager.adapter = SlideAdapter()
        addView(pager, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun setImageList(imageList: List<SlideModel>, scaleType: ScaleTypes) {
        slides = imageList.toList()
        this.scaleType = scaleType
        pager.adapter?.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    private inner class SlideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = slides.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.scaleType = scaleType.imageScaleType
            Glide.with(image).load(slides[position].imageUrl).into(image)
            image.setOnClickListener { itemClickListener?.onItemSelected(position) }
        }
    }
}

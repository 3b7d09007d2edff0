// Stand-in for denzcoskun ImageSlider's SlideModel (one slide's image URL).
package com.denzcoskun.imageslider.models

class SlideModel(val imageUrl: String?)

package com.welvatec.epicwallpapers.data.model

import java.io.Serializable

/**
 * One sticker drawn over a video. Travels between activity and service as a Serializable extra;
 * Java reads it through getInputPath(), getOutputPath(), getX(), getY(), getSticker_width() and
 * getSticker_height().
 */
data class StickerModel(
    val inputPath: String,
    val outputPath: String,
    val x: Int,
    val y: Int,
    val sticker_width: Float,
    val sticker_height: Float
) : Serializable

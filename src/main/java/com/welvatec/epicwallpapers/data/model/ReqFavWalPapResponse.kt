/*
 * Maps a list reply whose payload wraps a data array of items with id, name, rating, approved, a
 * favorite flag and an image's original_url. Unlike the other list replies it maps no last_page,
 * so no page count is read from it.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * approved and rating arrive here as strings (callers compare approved with "0" and call
 * rating.toInt()); Gson also accepts JSON numbers for them.
 */
data class ReqFavWalPapResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )

    data class Payload(
        @SerializedName("data")
        var data: ArrayList<Data> = arrayListOf()
    ) {
        /**
         * rating and approved are String here but Int in ReqWallShowResponse, so items do not move
         * between the two types without conversion.
         */
        data class Data(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("rating")
            var rating: String? = null,
            @SerializedName("approved")
            var approved: String? = null,
            @SerializedName("favorite")
            var favorite: Boolean? = null,
            @SerializedName("image")
            var image: Image? = null
        ) {
            data class Image(
                @SerializedName("original_url")
                var originalUrl: String? = null
            )
        }
    }
}

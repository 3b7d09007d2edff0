/*
 * Maps one page of a list: payload holds data items and lastPage. Each item carries id, name, Int
 * rating and approved, a favorite flag, an image with original_url and a user reduced to an email.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

data class ReqWallShowResponse(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null
    )

    /**
     * lastPage is null when the key is absent, so a comparison with a page number needs a fallback
     * value first.
     */
    data class Payload(
        @SerializedName("data")
        var data: ArrayList<Data> = arrayListOf(),
        @SerializedName("last_page")
        var lastPage: Int? = null
    ) {
        data class Data(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("rating")
            var rating: Int? = null,
            @SerializedName("approved")
            var approved: Int? = null,
            @SerializedName("favorite")
            var favorite: Boolean? = null,
            @SerializedName("image")
            var image: Image? = null,
            @SerializedName("user")
            var user: User? = null
        ) {
            data class Image(
                @SerializedName("original_url")
                var originalUrl: String? = null
            )

            /**
             * User maps only email; Gson ignores any other keys in the user object.
             */
            data class User(
                @SerializedName("email")
                var email: String? = null
            )
        }
    }
}

/*
 * Gson maps a JSON object with metadata and payload keys onto these nested data classes, matching
 * keys by each SerializedName rather than by property name.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use, and keys missing from the JSON keep these defaults.
 */
data class AppInfoResWOT(
    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @SerializedName("payload")
    var payload: Payload? = Payload()
) {
    data class Metadata(
        @SerializedName("responseCode")
        var responseCode: Int? = null,
        @SerializedName("success")
        var success: Boolean? = null,
        @SerializedName("message")
        var message: String? = null
    )

    /**
     * An absent versions key leaves an empty list rather than null.
     */
    data class Payload(
        @SerializedName("versions")
        var versions: ArrayList<Versions> = ArrayList(),
        @SerializedName("background_color")
        var backgroundColor: String? = null,
        @SerializedName("theme_color")
        var themeColor: String? = null,
        @SerializedName("text_color")
        var textColor: String? = null,
        @SerializedName("maintenance")
        var maintenance: Int? = null,
        @SerializedName("new_maintenance")
        var newMaintenance: Int? = null,
        @SerializedName("total_ads_view")
        var totalAdsView: Int? = null
    ) {
        /**
         * version is a Double, so JSON numbers such as 2 or 1.5 both parse.
         */
        data class Versions(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("version")
            var version: Double? = null,
            @SerializedName("key")
            var key: String? = null
        )
    }
}

/*
 * Describes a JSON response as Gson-mapped classes: a Metadata block with a result code, success
 * flag and message, and a Payload with version entries, colour strings, maintenance and ad
 * counters and a nested Subscription. Every constructor parameter has a default, so each class
 * gets a no-argument constructor that Gson can use.
 */
package com.welvatec.epicwallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable. A JSON null replaces the default instance, while an absent key
 * keeps it.
 */
data class AppInfoResponse(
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
     * versions starts as an empty list, so reading it needs no null check unless the JSON sends
     * null for it.
     */
    data class Payload(
        @SerializedName("versions")
        var versions: ArrayList<Versions> = arrayListOf(),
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
        var totalAdsView: Int? = null,
        @SerializedName("subscription")
        var subscription: Subscription? = Subscription(),
        @SerializedName("reward_count")
        var rewardCount: Int? = null,
        @SerializedName("user_ad_view_count")
        var userAdViewCount: Int? = null,
        @SerializedName("today_reward")
        var todayReward: Boolean? = null
    ) {
        data class Versions(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("version")
            var version: Double? = null,
            @SerializedName("key")
            var key: String? = null
        )

        /**
         * endsAt stays a raw string, and nothing here parses it into a date.
         */
        data class Subscription(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("google_id")
            var googleId: String? = null,
            @SerializedName("period")
            var period: Int? = null,
            @SerializedName("start_id")
            var startId: String? = null,
            @SerializedName("ends_at")
            var endsAt: String? = null
        )
    }
}

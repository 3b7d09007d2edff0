/*
 * Names two SharedPreferences files and the keys read and written in them. Keys are
 * case-sensitive, so callers should use these constants rather than literals.
 */
package com.welvatec.epicwallpapers.utils

class SharedPref {
    companion object{
        const val SHARED_PREF_NAME="epic_wallpaper_pref"
        const val APP_INFO_SHARED_PREF_NAME="epic_wallpaper_pref_app_info"

        /**
         * Keys for the signed-in session; stored values behind them are removed when logout clears
         * the preferences.
         */
        const val TOKEN="token"
        const val EMAIL="email"
        const val PASSWORD="password"
        const val ID="id"
        /**
         * These two values are upper case, unlike most keys here, so they must match exactly.
         */
        const val ORDER_ID="ORDER_ID"
        const val PURCHASE_TOKEN="PURCHASE_TOKEN"
        const val EMAIL_VERIFICATION="email_verification"
        const val ROLE_LIST="role_list"
        const val ACTIVE= "active"
        const val SUBSCRIPTION_DATA= "subscription_data"
        /**
         * Theme keys mix camelCase and snake_case values.
         */
        const val ThemeColor ="themeColor"
        const val TEXT_COLOR ="text_color"
        const val BACK_GROUND_COLOR ="backGroundColor"
        const val NAME ="name"
        const val CAMERA_PERM ="camera_perm"
        const val NOTIFY_PERM ="notify_perm"
        const val BATTERY_OPTIM ="battery_optim"
        const val ONBOARD_ACTIVITY ="onBoard"
        const val GEMS ="gems"
        const val SUBSCRIBED ="subscribed"
        const val APP_PURCHASE ="app_purchased"
        const val DEVICE_TOKEN ="device_token"
    }
}

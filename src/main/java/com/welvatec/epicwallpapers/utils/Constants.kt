/*
 * Holds one string tag per fragment screen in an interface companion, so callers read them as
 * Constants.NAME without any instance. Each value equals its constant's name, so every tag is
 * unique and shows directly in logs or comparisons.
 */
package com.welvatec.epicwallpapers.utils

interface Constants {

    companion object{
        //fragments
        const val LOGIN_FRAGMENT = "LOGIN_FRAGMENT"
        /**
         * Tags compare by exact string, so renaming a value breaks any code that stored or matched
         * the old text, even though the constant name stays the same.
         */
        const val DUAL_WALLPAPER_FRAGMENT = "DUAL_WALLPAPER_FRAGMENT"
        const val DUAL_WALLPAPER_SET_FRAGMENT = "DUAL_WALLPAPER_SET_FRAGMENT"
        const val EDIT_PROFILE_FRAGMENT = "EDIT_PROFILE_FRAGMENT"
        const val FAVOURITE_FRAGMENT = "FAVOURITE_FRAGMENT"
        const val FORGOT_PASSWORD_FRAGMENT = "FORGOT_PASSWORD_FRAGMENT"
        const val HELP_FRAGMENT = "HELP_FRAGMENT"
        const val HOME_FRAGMENT = "HOME_FRAGMENT"
        const val PURCHASE_GEMS_FRAGMENT = "PURCHASE_GEMS_FRAGMENT"
        const val REDEEM_CODE_FRAGMENT = "REDEEM_CODE_FRAGMENT"
        const val REQUEST_FRAGMENT = "REQUEST_FRAGMENT"
        const val RESET_PASSWORD_FRAGMENT = "RESET_PASSWORD_FRAGMENT"
        const val SEARCH_FRAGMENT = "SEARCH_FRAGMENT"
        const val SETTING_FRAGMENT = "SETTING_FRAGMENT"
        const val SIGNUP_FRAGMENT = "SIGNUP_FRAGMENT"
        const val MAKE_A_REQUEST_FRAGMENT = "MAKE_A_REQUEST_FRAGMENT"
        const val UPDATE_PASSWORD_FRAGMENT = "UPDATE_PASSWORD_FRAGMENT"
        const val IN_APP_PURCHASE_FRAGMENT = "IN_APP_PURCHASE_FRAGMENT"
        const val FULL_VIDEO_VIEW_FRAGMENT = "FULL_VIDEO_VIEW_FRAGMENT"
        /**
         * Non-screen steps such as ad loading and the freezing-issue screen share the same tag
         * scheme as the real fragments.
         */
        const val ADS_LOADING_FRAGMENT = "ADS_LOADING_FRAGMENT"
        const val FREEZING_ISSUE_FRAGMENT = "FREEZING_ISSUE_FRAGMENT"
   }
}

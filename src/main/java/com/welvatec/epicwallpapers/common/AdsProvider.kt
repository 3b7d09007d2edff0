/*
 * Names five ad providers plus a DISABLE option as fixed constants.
 */
package com.welvatec.epicwallpapers.common

enum class AdsProvider {
    ADMOB,
    FACEBOOKBIDDING,
    APPLOVIN,
    IRONSOURCE,
    STARTAPP,
    DISABLE
}

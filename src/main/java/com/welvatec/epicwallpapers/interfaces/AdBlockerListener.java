/*
 * Turns the AdMob listener callbacks into two abstract outcomes that a subclass supplies, and
 * records one of them in a static flag.
 */
package com.welvatec.epicwallpapers.interfaces;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener used as an ad-block test. A banner failing with a network error is what an ad
 * blocker causes: isAdsBlock is set and onAdBlocked runs. Every other callback of the load
 * (loaded, impression, other failures) calls shouldCheckAdBlock, so a served banner calls it twice.
 */
public abstract class AdBlockerListener extends AdListener {

    /**
     * Static, so the flag is shared by every listener in the process. This code only ever sets it
     * to true.
     */
    public static boolean isAdsBlock = false;

    public abstract void onAdBlocked();

    public abstract void shouldCheckAdBlock();

    @Override
    public void onAdLoaded() {
        shouldCheckAdBlock();
    }

    @Override
    public void onAdImpression() {
        shouldCheckAdBlock();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only this one error code counts as blocking. Any other failure code goes to
        // shouldCheckAdBlock instead.
        if (error.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            isAdsBlock = true;
            onAdBlocked();
        } else {
            shouldCheckAdBlock();
        }
    }
}

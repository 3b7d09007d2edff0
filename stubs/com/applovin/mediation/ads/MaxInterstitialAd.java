// Stand-in for AppLovin MAX's MaxInterstitialAd: loads succeed; showAd runs displayed, then hidden,
// on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAd ad = new MaxAd() { };
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing appears on screen, whereas the real ad shows full screen and fires onAdHidden only
     * when the user closes it.
     */
    public void showAd() {
        if (!ready) return;
        ready = false;
        MaxAd ad = new MaxAd() { };
        main.post(() -> listener.onAdDisplayed(ad));
        main.post(() -> listener.onAdHidden(ad));
    }
}

// Stand-in for AppLovin MAX 11.x's MaxRewardedAd: loads succeed; showAd runs, on the main looper
// and in the real order, displayed, video started, video completed, rewarded, hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd() {
    }

    /**
     * Builds a new object on every call, while the real getInstance keeps one instance per ad unit
     * id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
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
     * Nothing is shown and the reward always arrives, whereas the real reward depends on the user
     * watching the video.
     */
    public void showAd() {
        if (!ready) return;
        ready = false;
        MaxAd ad = new MaxAd() { };
        MaxReward reward = new MaxReward() { };
        main.post(() -> listener.onAdDisplayed(ad));
        main.post(() -> listener.onRewardedVideoStarted(ad));
        main.post(() -> listener.onRewardedVideoCompleted(ad));
        main.post(() -> listener.onUserRewarded(ad, reward));
        main.post(() -> listener.onAdHidden(ad));
    }
}

// Stand-in for Google Mobile Ads' banner AdView: a plain view; loadAd succeeds and reports
// loaded, then an impression, on the main looper to the listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Needs no ad size or ad unit id, whereas the library's AdView throws if either is unset.
     */
    public void loadAd(AdRequest request) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
        main.post(() -> {
            if (adListener != null) adListener.onAdImpression();
        });
    }
}

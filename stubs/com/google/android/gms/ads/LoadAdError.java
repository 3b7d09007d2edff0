// Stand-in for Google Mobile Ads' LoadAdError; the stand-ins always load, so nothing creates one but a caller.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

// Stand-in for Google Mobile Ads 19's formats.UnifiedNativeAd (gone in 20+); only a field type.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}

// Stand-in for AppLovin MAX's MaxAd (nothing is read from it).
package com.applovin.mediation;

public interface MaxAd {
}

// Stand-in for AppLovin's AppLovinIncentivizedInterstitial; only a field type.
package com.applovin.adview;

public class AppLovinIncentivizedInterstitial {
}

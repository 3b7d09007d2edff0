// Stand-in for AppLovin MAX 11.x's MaxRewardedAdListener, which still has onRewardedVideoStarted/Completed.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}

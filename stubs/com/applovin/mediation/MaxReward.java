// Stand-in for AppLovin MAX's MaxReward (nothing is read from it).
package com.applovin.mediation;

public interface MaxReward {
}

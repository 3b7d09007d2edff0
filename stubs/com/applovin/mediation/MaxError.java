// Stand-in for AppLovin MAX's MaxError; the stand-ins never fail, so only a parameter type.
package com.applovin.mediation;

public interface MaxError {
}

package com.renvetra.racing.universe;

/**
 * The interstitial interval: every how many showNext calls an ad is tried.
 */
public class InterIntervalHelper {

    /**
     * Parses the text that the splash read from AdSetting/InterstitialInterval.
     */
    public static int AdsInterval() {
        return Integer.parseInt(SplashActivity.InterstitialInterval);
    }
}

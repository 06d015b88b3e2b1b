// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// load callbacks, overridden by the app.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// MobileAds.initialize calls it on the main looper.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

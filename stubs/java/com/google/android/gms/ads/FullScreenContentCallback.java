// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// full-screen callbacks, overridden by the app.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

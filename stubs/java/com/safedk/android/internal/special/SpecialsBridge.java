// Stand-in for SafeDK (not served; it normally rewrites calls at build time):
// the bridge just makes the wrapped call: it shows the ad.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SpecialsBridge {
    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        ad.show(activity);
    }
}

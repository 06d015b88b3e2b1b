// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// no banner is ever shown, so a size holds nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}

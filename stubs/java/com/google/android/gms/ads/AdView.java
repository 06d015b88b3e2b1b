// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// a banner is an empty FrameLayout. No ad listener is ever set, so a load (always no fill) tells no one.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}

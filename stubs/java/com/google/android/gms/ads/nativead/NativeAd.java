// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// no native ad ever loads, so this type has no instances.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

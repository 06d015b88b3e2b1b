// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// every load fails with this error (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

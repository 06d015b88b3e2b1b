// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// the error a failure callback receives.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

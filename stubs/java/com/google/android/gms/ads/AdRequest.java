// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// there is no ad server to send the test device ids to, so the configuration holds nothing.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

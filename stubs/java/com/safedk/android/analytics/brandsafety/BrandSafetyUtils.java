// Stand-in for SafeDK (not served; it normally rewrites calls at build time):
// there is no monitoring service, so reporting an ad click does nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}

/*
 * Classifies the device's active network as an int: 0 for none or unrecognized, 1 for cellular, 2
 * for Wi-Fi and 3 for VPN. The platform level decides which connectivity API is queried.
 */
package com.renvetra.racing.universe.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class Utils {
    public static int getConnectionType(Context context) {
        int result = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing connectivity service or no active network returns 0 right away.
            if (cm == null) return result;
            NetworkCapabilities cap = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (cap == null) return result;
            // Wi-Fi is tested before VPN, so a network that reports both transports yields 2, not
            // 3.
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = 2;
            } else if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                result = 1;
            } else if (cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                result = 3;
            }
        } else { //API<23
            if (cm == null) return result;
            // Below API 23, the older NetworkInfo type constants are mapped to the same codes.
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) return result;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                result = 2;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                result = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_VPN) {
                result = 3;
            }
        }
        return result;
    }
}

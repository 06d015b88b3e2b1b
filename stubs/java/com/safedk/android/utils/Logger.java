// Stand-in for SafeDK (not served; it normally rewrites calls at build time):
// its log call just goes to android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}

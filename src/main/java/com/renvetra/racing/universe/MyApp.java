/*
 * Sets up the process: it installs MultiDex, stores itself as a static instance and starts the
 * Audience Network, Mobile Ads and OneSignal SDKs with the app ID from resources. getRequestQueue
 * creates one shared Volley queue on its first call.
 */
package com.renvetra.racing.universe;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

public class MyApp extends Application {

    private static final String TAG = "App";

    private static MyApp mInstance;
    private RequestQueue mRequestQueue;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built from the application context, so the shared queue does not hold on to any
        // activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.OneSignalAppID));

    }
}

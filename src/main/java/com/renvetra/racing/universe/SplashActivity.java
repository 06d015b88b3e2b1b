/*
 * Splash screen that reads the AdSetting node from Firebase Realtime Database, keeps the ad
 * network choices in static fields and stores the AdMob IDs in Preference. It then initializes the
 * network named by NativeAdsMode and preloads that network's interstitial. Two flags, dataIsLoaded
 * and adsLoaded, record the two stages, and a delayed check in startTimer opens MainActivity only
 * when both are set. Without a connection the check shows a no-connection panel, whose button
 * restarts the whole sequence.
 */
package com.renvetra.racing.universe;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.AdsManager.AdmobUtil;
import com.renvetra.racing.universe.AdsManager.AdsManager;
import com.renvetra.racing.universe.AdsManager.FanAdManager;
import com.renvetra.racing.universe.utils.Utils;
import com.safedk.android.utils.Logger;

public class SplashActivity extends AppCompatActivity {

    /**
     * Defaults that stand until onDataChange overwrites them, with null when a child is missing
     * from the snapshot.
     */
    public static String BannerAdsMode = "applovin";
    public static String InterAdsMode = "applovin";
    public static String NativeAdsMode = "applovin";
    public static String InterstitialInterval = "1";

    //  Variable declarations
    private Preference preference;
    /**
     * Set when the Firebase snapshot arrives; together with adsLoaded it forms the gate in
     * startTimer.
     */
    private boolean dataIsLoaded = false;
    /**
     * Set only in an SDK initialization callback in handleAds.
     */
    private boolean adsLoaded = false;
    private TextView btnTryAgain;
    private RelativeLayout relativeLayoutNoWifi;
    // Runs the pending check of startTimer; onDestroy drops it.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        relativeLayoutNoWifi = findViewById(R.id.layout_no_wifi);
        btnTryAgain = findViewById(R.id.btn_try_again);
        preference = new Preference(this);

        // The retry acts only when Utils reports a connection, 0 meaning none. It hides and
        // disables the button before reading again, so a second tap cannot start another read.
        btnTryAgain.setOnClickListener(view -> {
            if (Utils.getConnectionType(SplashActivity.this) != 0) {
                btnTryAgain.setVisibility(View.GONE);
                btnTryAgain.setEnabled(false);
                LoadAdsData();
            }
        });

        LoadAdsData();
    }

    private void LoadAdsData() {

        // Reads the node once rather than listening, so later edits to AdSetting apply only on the
        // next launch or retry.
        FirebaseDatabase.getInstance().getReference().child("AdSetting").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                //              Loading banner and interstitial and native type
                BannerAdsMode = snapshot.child("BannerAdsMode").getValue(String.class);
                NativeAdsMode = snapshot.child("NativeAdsMode").getValue(String.class);
                InterAdsMode = snapshot.child("InterAdsMode").getValue(String.class);
                InterstitialInterval = snapshot.child("InterstitialInterval").getValue(String.class);


                // AdmobUtil reads these keys when it builds banner, interstitial and native
                // requests; the admob branch of handleAds reads appID.
                preference.setStringpreference("appID", snapshot.child("appID").getValue(String.class));
                preference.setStringpreference("admobBanner", snapshot.child("banner").getValue(String.class));
                preference.setStringpreference("admobInterstitial", snapshot.child("interstitial").getValue(String.class));
                preference.setStringpreference("admobNative", snapshot.child("native").getValue(String.class));

                // Marked before handleAds, so the first stage is recorded even if SDK
                // initialization never calls back.
                dataIsLoaded = true;

                handleAds();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On this path neither flag is set; only the check started below runs.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Offline the read may never answer, so the check also runs without it and then shows the
        // no-connection panel.
        startTimer();
    }

    /**
     * Only NativeAdsMode chooses which SDK to initialize here. An unknown value matches no case,
     * so adsLoaded stays false and the check never opens MainActivity. A null value makes the
     * String switch throw NullPointerException.
     */
    private void handleAds() {
        // Initialize the ad network selected by the native ads mode
        switch (NativeAdsMode) {
            case "applovin":

                AudienceNetworkAds.initialize(SplashActivity.this);

                // The mediation provider is set before initializeSdk so it is in place when the
                // SDK starts.
                AppLovinSdk.getInstance(SplashActivity.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(SplashActivity.this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        // AppLovin SDK is initialized, start loading ads

                        AdsManager.load(SplashActivity.this);
                        // adsLoaded is set once AdsManager.load has only started the request, so
                        // the interstitial may still be loading when MainActivity opens.
                        adsLoaded = true;
                        // Restarting the timer here moves the check to 4000 ms after
                        // initialization, replacing the one LoadAdsData scheduled.
                        startTimer();
                    }
                });
                break;
            case "admob":{
                try{
                    // metaData is null when the app declares no meta-data, which the
                    // NullPointerException catch covers; in either caught case adsLoaded stays
                    // false and the splash does not advance.
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", preference.getStringpreference("appID",""));
                    MobileAds.initialize(SplashActivity.this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                            AdmobUtil.load(SplashActivity.this);
                            adsLoaded = true;
                            startTimer();
                        }
                    });
                }catch(PackageManager.NameNotFoundException | NullPointerException ex){

                }
                break;
            }
            case "fan":
                AudienceNetworkAds.buildInitSettings(SplashActivity.this)
                        .withInitListener(new AudienceNetworkAds
                        .InitListener() {
                    @Override
                    public void onInitialized(AudienceNetworkAds.InitResult result) {
                        // Same pattern as the other branches: preload, set the flag, then restart
                        // the check.
                        FanAdManager.load(SplashActivity.this);
                        adsLoaded = true;
                        startTimer();
                    }
                })
                        .initialize();

        }
    }

    private void startTimer() {
        // The check runs once, 4000 ms after the load starts or the SDK initializes; a later call
        // replaces a check still pending. If a flag is still false while a connection exists,
        // nothing further is scheduled.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // Check if data is loaded

            if (dataIsLoaded && adsLoaded) {
                // Example: Firebase answers at 1 s and the SDK initializes at 2.5 s, so this runs
                // at 6.5 s with both flags true and replaces the splash with MainActivity.
                logAndStartActivity(SplashActivity.this,
                        new Intent(SplashActivity.this, MainActivity.class));
                finish();
            } else {
                if (Utils.getConnectionType(SplashActivity.this) == 0) {
                    // The panel appears and the button is enabled only when offline, which lets
                    // the user restart LoadAdsData.
                    relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                    btnTryAgain.setEnabled(true);
                }
            }

        }, 4000);
    }

    @Override
    protected void onDestroy() {
        // A pending check would still open Main after the user has left the splash.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Logs a fixed debug line and starts the Intent; a null Intent is logged but not started.
     */
    public static void logAndStartActivity(SplashActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/renvetra/racing/universe/SplashActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}

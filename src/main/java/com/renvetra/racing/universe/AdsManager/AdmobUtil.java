/*
 * Wraps Google Mobile Ads for banner, interstitial and native placements, reading each ad unit ID
 * from Preference keys that the splash screen fills. Banner calls go from createBanner to
 * loadBanner to getAdSize, all sharing the static adView, which dismissBanner later destroys.
 * Interstitials are fetched by load into the static mInterstitialAd, with isAdsAvailable as the
 * ready flag. showNext uses them to gate navigation: every adInterval-th call shows an ad and
 * starts the Intent only after it closes, while other calls start it at once and request a fresh
 * ad.
 */
package com.renvetra.racing.universe.AdsManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renvetra.racing.universe.InterIntervalHelper;
import com.renvetra.racing.universe.Preference;
import com.renvetra.racing.universe.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

import java.util.Collections;
import java.util.List;

public class AdmobUtil {
    /**
     * A single banner shared by all callers; each createBanner call replaces the reference, so
     * dismissBanner only reaches the most recent one.
     */
    static AdView adView;

    /**
     * Counts showNext calls across the whole process, since it is static and nothing here resets
     * it.
     */
    public static int adCounter = 0;
    public static int adInterval = InterIntervalHelper.AdsInterval();

    /**
     * The view is added to parent before loadBanner sets its adaptive size and requests the ad;
     * context must be an Activity because loadBanner casts it.
     */
    public static void createBanner(Context context, LinearLayout parent) {
        adView = new AdView(context);
        Preference preference = new Preference(context);
        adView.setAdUnitId(preference.getStringpreference("admobBanner", ""));
        parent.addView(adView);
        loadBanner(context);
    }

    /**
     * Registers this device's ANDROID_ID as a test device in the SDK-wide request configuration,
     * which applies to requests built after this call.
     */
    public static void setTestDevice(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        List<String> testDeviceIds = Collections.singletonList(deviceId);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    private static void loadBanner(Context context) {

        AdRequest adRequest = new AdRequest.Builder().build();
        // A context that is not an Activity fails here with ClassCastException.
        AdSize adSize = getAdSize((Activity) context);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        //      Loading banner ad
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to density-independent pixels, because the anchored
     * adaptive size takes a width in dp; for example 1080 px at density 2.75 gives 392.7, which
     * the int cast truncates to 392.
     */
    private static AdSize getAdSize(Activity context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get an adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Holds the last loaded interstitial; it is set in onAdLoaded and cleared on a failed load and
     * as soon as the ad is shown.
     */
    private static InterstitialAd mInterstitialAd;

    /**
     * Requests an interstitial only while isAdsAvailable is false, so a held, unshown ad is not
     * replaced; the result arrives later in the callback, which updates both mInterstitialAd and
     * the flag.
     */
    public static void load(Context context) {
        Preference preference = new Preference(context);
        if (!isAdsAvailable) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, preference.getStringpreference("admobInterstitial", ""), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            isAdsAvailable = true;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            isAdsAvailable = false;
                        }
                    });
        }
    }

    /**
     * True only after a successful load; showNext clears it before each reload.
     */
    private static boolean isAdsAvailable;

    /**
     * With adInterval 3, calls one and two start the Intent at once, and call three shows the held
     * ad, if any, and starts the Intent only when the ad is dismissed or fails to show. adInterval
     * must not be zero, or the modulo throws ArithmeticException.
     */
    public static void showNext(Activity activity, Intent intent) {
        if (++adCounter % adInterval == 0) {
            if (mInterstitialAd != null) {
                SpecialsBridge.interstitialAdShow(mInterstitialAd, activity);
                // Inside this anonymous class, logAndStartActivity resolves to the class's own
                // member below, which also reports the Intent to BrandSafetyUtils before starting
                // it.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        isAdsAvailable = false;
                        load(activity);
                        logAndStartActivity(activity, intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        isAdsAvailable = false;
                        load(activity);
                        logAndStartActivity(activity, intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                    }

                    // Starts the activity after the ad, reporting the intent to brand safety
                    public void logAndStartActivity(Activity activity,
                            Intent intent) {
                        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                        if (intent == null) {
                            return;
                        }
                        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
                        activity.startActivity(intent);
                    }
                });
            } else {
                // No ad is held at the interval, so the user is not kept waiting: a new load
                // starts and the Intent opens at once.
                isAdsAvailable = false;
                load(activity);
                logAndStartActivity(activity, intent);
            }
        } else {
            // Off-interval calls also clear the flag and reload, so an ad loaded earlier is
            // overwritten when the next load succeeds.
            isAdsAvailable = false;
            load(activity);
            logAndStartActivity(activity, intent);
        }
    }

    /**
     * Loads one native ad and binds it, with the default template style, to the TemplateView
     * admobNative in the activity's current layout. The binding runs in the loader callback when
     * the ad arrives, and no failure handling is attached.
     */
    public static void showNative(Activity activity) {
        Preference preference = new Preference(activity);
        AdLoader adLoader = new AdLoader.Builder(activity, preference.getStringpreference("admobNative", ""))
                .forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView template = activity.findViewById(R.id.admobNative);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);

                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Destroys the current banner but keeps the reference; only createBanner replaces it.
     */
    public static void dismissBanner(Activity activity) {
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Logs a fixed debug line, then starts the Intent; a null Intent is logged but not started.
     */
    public static void logAndStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}

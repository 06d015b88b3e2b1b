/*
 * Wraps AppLovin MAX banner, interstitial and native placements, taking each ad unit ID from
 * string resources. load keeps one static MaxInterstitialAd, with isAdsAvailable as its ready
 * flag. showNext uses that pair to gate navigation: every adInterval-th call tries to show the ad
 * and starts the Intent from the ad's callbacks, while other calls start it at once. load must
 * have run before showNext can show anything; otherwise the null interstitial is caught and
 * treated as no ad. Banners and native ads are kept in separate static fields for later destroy
 * calls.
 */
package com.renvetra.racing.universe.AdsManager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.renvetra.racing.universe.InterIntervalHelper;
import com.renvetra.racing.universe.R;
import com.safedk.android.utils.Logger;

public class AdsManager {

    // Init Interstitial Applovin
    private static MaxInterstitialAd interstitialAdAPL;

    // Init Native Applovin
    static MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad currently on screen, kept so the next onNativeAdLoaded can destroy it through
     * the loader before replacing it.
     */
    static MaxAd nativeAd;

    // Init Banner Applovin
    static MaxAdView adView;

    //Declare Interstitial counter
    public static int adCounter = 0;
    /**
     * Evaluated once, when the class is first initialised, not on each call.
     */
    public static int adInterval = InterIntervalHelper.AdsInterval();

    /**
     * Creates a new MaxAdView on each call, attaches it to linearLayout and starts loading it; the
     * listener takes no action on any event.
     */
    public static void showBanner(Activity activity, LinearLayout linearLayout) {
        if (activity.getResources().getString(R.string.Applovin_BannerID) != null) {
            adView = new MaxAdView(activity.getResources().getString(R.string.Applovin_BannerID), activity);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
            linearLayout.addView(adView);
            adView.loadAd();
        }
    }

    /**
     * Destroys only the most recent banner from showBanner; the reference is kept.
     */
    public static void dismissBanner(Activity activity) {
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Set by the load listener on success and cleared by showNext before each reload; while it is
     * true, load does nothing.
     */
    private static boolean isAdsAvailable;

    /**
     * Builds a fresh MaxInterstitialAd bound to this activity and starts loading it, but only
     * while no ad is marked available, so a ready, unshown ad is kept.
     */
    public static void load(@NonNull Activity activity) {

        if (!isAdsAvailable) {
//          Init Interstitial Applovin
            if (activity.getResources().getString(R.string.Applovin_InterstitialID) != null) {
                // The replaced ad would keep its listener and activity otherwise.
                if (interstitialAdAPL != null) {
                    interstitialAdAPL.destroy();
                }
                interstitialAdAPL = new MaxInterstitialAd(activity.getResources().getString(R.string.Applovin_InterstitialID), activity);
                // Only onAdLoaded and onAdLoadFailed act; they set the flag that load and showNext
                // read.
                interstitialAdAPL.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        isAdsAvailable = true;
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        isAdsAvailable = false;
                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });
                interstitialAdAPL.loadAd();
            }
        }
    }


    /**
     * With adInterval 2, odd calls start the Intent at once and even calls try the ad. The ad is
     * shown only when the SDK reports it ready and the flag is also set; navigation then waits for
     * onAdHidden or onAdDisplayFailed.
     */
    public static void showNext(Activity activity, Intent intent) {
        if (++adCounter % adInterval == 0) {
            try {
                if (interstitialAdAPL.isReady() && isAdsAvailable) {
                    interstitialAdAPL.showAd();
                    // This replaces the listener set in load, so from here the ad's callbacks
                    // drive navigation and reloading rather than only updating the flag.
                    interstitialAdAPL.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {

                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {

                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            // Navigation happens first; then the flag is cleared and a new
                            // interstitial is requested for the next interval.
                            logAndStartActivity(activity, intent);
                            isAdsAvailable = false;
                            load(activity);
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // This navigates on a load failure, as onAdDisplayFailed does.
                            logAndStartActivity(activity, intent);
                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            // The ad that could not be shown is used up: go on and load another.
                            logAndStartActivity(activity, intent);
                            isAdsAvailable = false;
                            load(activity);
                        }
                    });
                } else {
                    // The ad is not ready, so a reload starts and navigation happens at once.
                    isAdsAvailable = false;
                    load(activity);
                    logAndStartActivity(activity, intent);
                }
            } catch (Exception e) {
                // Any exception, such as a null interstitialAdAPL when load never ran, falls back
                // to the same reload-and-navigate path.
                e.printStackTrace();
                isAdsAvailable = false;
                load(activity);
                logAndStartActivity(activity, intent);
            }
        } else {
            // Off-interval calls only navigate; the held ad stays for the next interval.
            logAndStartActivity(activity, intent);
        }
    }

    /**
     * Loads one native ad into the FrameLayout native_ad_layout and reveals it and the card when
     * the ad arrives; on failure nothing on screen changes. The try covers only setup and the
     * loadAd call, since the listener runs later.
     */
    public static void showNativeAd(Activity activity) {
        try {
            FrameLayout nativeAdContainer = activity.findViewById(R.id.native_ad_layout);
            final CardView card = activity.findViewById(R.id.card);

            // Each call makes a new loader and overwrites the static one, so the destroy in the
            // callback goes through the latest loader.
            nativeAdLoader = new MaxNativeAdLoader(activity.getResources().getString(R.string.Applovin_NativeID), activity);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // Clean up any pre-existing native ad to prevent memory leaks.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }

                    // Save ad for cleanup.
                    nativeAdContainer.setVisibility(View.VISIBLE);
                    nativeAd = ad;
                    // Add ad view to view.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(nativeAdView);
                    card.setVisibility(View.VISIBLE);

                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    super.onNativeAdLoadFailed(adUnitId, error);
                }
            });
            nativeAdLoader.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a fixed debug line and starts the Intent; a null Intent is logged but not started.
     */
    public static void logAndStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}

package com.renvetra.racing.universe.AdsManager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.renvetra.racing.universe.R;

import java.util.Arrays;

/**
 * The Audience Network counterpart of AdsManager and AdmobUtil. Like AdsManager, its placement ids
 * come from string resources. All state here is static: one banner view, one interstitial and one
 * native ad helper.
 */
public class FanAdManager {

    // Init Banner FAN. Activities destroy it in onDestroy, but only when it is not null.
    public static AdView fanAdView;

    // Init Interstitial FAN
    private static InterstitialAd interstitialAd;

    /**
     * Set to true only by onAdLoaded. onError sets it back to false.
     */
    private static boolean isAdsAvailable;

    public static void ShowFanBanner(Activity activity, LinearLayout linearLayout) {
        // Each call replaces the static fanAdView. Activities only destroy the latest one.
        fanAdView = new AdView(activity, activity.getResources().getString(R.string.FAN_BannerID), AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(fanAdView);
        fanAdView.loadAd();
    }

    public static void load(@NonNull Activity activity) {
        // While an ad is ready, no new InterstitialAd is created. This listener only tracks
        // whether an ad is available.
        if (!isAdsAvailable) {
            interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FAN_InterstitialID));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    isAdsAvailable = false;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    isAdsAvailable = true;
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
        }
    }

    /**
     * One shared helper. Each loadNativeAd replaces the held native ad; when it arrives it is shown
     * in R.id.native_ad_container, which must be in the activity's current layout.
     */
    public static class NativeAdHelper {
        private static NativeAdHelper instance;
        private NativeAd nativeAd;

        public static NativeAdHelper getInstance() {
            if (instance == null) {
                instance = new NativeAdHelper();
            }
            return instance;
        }

        public void loadNativeAd(Activity activity) {
            nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.FAN_NativeID));
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Nothing is shown. The container stays empty.
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // An older ad that arrives after a newer request is dropped.
                    if (nativeAd != ad) {
                        return;
                    }
                    inflateAd(activity, nativeAd);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
        }

        private void inflateAd(Activity activity, NativeAd nativeAd) {
            ViewGroup container = activity.findViewById(R.id.native_ad_container);
            if (container == null) {
                return;
            }
            // Add the ad view to the container, replacing any earlier one.
            View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad, container, false);
            container.removeAllViews();
            container.addView(adView);

            TextView title = adView.findViewById(R.id.native_ad_title);
            TextView body = adView.findViewById(R.id.native_ad_body);
            TextView callToAction = adView.findViewById(R.id.native_ad_call_to_action);
            MediaView media = adView.findViewById(R.id.native_ad_media);

            title.setText(nativeAd.getAdvertiserName());
            body.setText(nativeAd.getAdBodyText());
            callToAction.setText(nativeAd.getAdCallToAction());

            // Only the title and the button open the ad.
            nativeAd.registerViewForInteraction(adView, media, Arrays.asList(title, callToAction));
        }
    }
}

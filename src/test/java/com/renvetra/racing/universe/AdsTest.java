/*
 * Drives the real screens under Robolectric, with all three ad mode fields of SplashActivity
 * switched together. It checks what each mode puts on screen and that interstitial calls still
 * start the requested activity. The interstitial tests mostly cover the case where no ad is ready;
 * one injects a ready AppLovin interstitial by reflection to reach the showing path.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.renvetra.racing.universe.AdsManager.AdmobUtil;
import com.renvetra.racing.universe.AdsManager.AdsManager;
import com.renvetra.racing.universe.AdsManager.FanAdManager;

import org.junit.Test;

import java.lang.reflect.Field;

/** Banners, native slots and interstitial calls in each ad mode. */
public class AdsTest extends AppTest {

    private static void mode(String mode) {
        SplashActivity.BannerAdsMode = SplashActivity.NativeAdsMode = SplashActivity.InterAdsMode = mode;
    }

    @Test
    public void bannerInEachMode() {
        // Each mode starts a new SearchActivity and expects exactly one child in its adView
        // container: the banner that mode added.
        for (String mode : new String[]{"admob", "fan", "applovin"}) {
            mode(mode);
            SearchActivity search = start(SearchActivity.class, new Intent());
            assertEquals(mode, 1, ((LinearLayout) search.findViewById(R.id.adView)).getChildCount());
        }
        // After the fan pass, the static banner view must be set.
        assertNotNull(FanAdManager.fanAdView);
    }

    @Test
    public void nativeSlotFollowsTheAdsFlagsAndMode() {
        // Under the default admob mode the AdMob native slot shows and native_ad_layout stays
        // hidden.
        MainActivity admob = startMain();
        assertEquals(View.VISIBLE, admob.findViewById(R.id.admobNative).getVisibility());
        assertEquals(View.GONE, admob.findViewById(R.id.native_ad_layout).getVisibility());

        mode("fan");
        MainActivity fan = startMain();
        assertEquals(View.VISIBLE, fan.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, fan.findViewById(R.id.admobNative).getVisibility());

        mode("admob");
        // Turning off ads/all in the database before Main starts hides the AdMob slot even though
        // the mode is still admob.
        db("ads/all").setValue(false);
        MainActivity none = startMain();
        assertEquals(View.GONE, none.findViewById(R.id.admobNative).getVisibility());
    }

    @Test
    public void showNextGoesOnWhenNoAdIsReady() {
        MainActivity main = startMain();
        Intent search = new Intent(main, SearchActivity.class);
        // Two full intervals of calls, so an ad falls due at least twice; with an interval of 3
        // that is six calls. Each call must start the search screen, since no interstitial has
        // loaded. idle(0) lets work posted by AdmobUtil run before the check.
        for (int call = 1; call <= 2 * AdmobUtil.adInterval; call++) {
            AdmobUtil.showNext(main, search);
            idle(0);
            assertEquals(search, shadowOf(main).getNextStartedActivity());
        }
        // AdsManager is checked without idling, so its navigation must happen inside the call
        // itself.
        for (int call = 1; call <= 2 * AdsManager.adInterval; call++) {
            AdsManager.showNext(main, search);
            assertEquals(search, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void applovinAdThatFailsToShowStillGoesOn() throws Exception {
        MainActivity main = startMain();
        MaxAdListener[] listener = new MaxAdListener[1];
        // A ready AppLovin interstitial, as its SDK would hold one after a fill.
        MaxInterstitialAd ready = new MaxInterstitialAd("ready", main) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void showAd() {
            }

            @Override
            public void setListener(MaxAdListener adListener) {
                listener[0] = adListener;
            }
        };
        // Sets private static fields of AdsManager by reflection: the ready ad becomes the
        // AppLovin interstitial and the availability flag becomes true, as if a load had
        // succeeded.
        for (String name : new String[]{"interstitialAdAPL", "isAdsAvailable"}) {
            Field field = AdsManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("isAdsAvailable") ? (Object) true : ready);
        }
        // One call short of the interval, so the next showNext is the one that tries the ad.
        AdsManager.adCounter = AdsManager.adInterval - 1;
        Intent search = new Intent(main, SearchActivity.class);
        AdsManager.showNext(main, search);
        // While the ad is meant to be showing, nothing has been started yet.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A failed display must still start the pending intent; otherwise the user would stay on
        // the current screen.
        listener[0].onAdDisplayFailed(null, null);
        assertEquals(search, shadowOf(main).getNextStartedActivity());
    }
}

/*
 * Runs the app from SplashActivity to MainActivity's Home feed with the test data and checks what
 * the splash decides: the ad network mode, the kept AdMob ids and interval, and the try-again
 * screen when offline. runSplash polls until the splash has started its next activity, then gives
 * Main four seconds to settle. The native graphics mode and a fixed w400dp-h800dp-xhdpi screen let
 * the first test draw a real screenshot when -Dstart is given.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/**
 * The app start: the splash reads AdSetting, starts the chosen ad network and goes on to Main's
 * Home feed. With -Dstart=FILE.png this test is also the README's start command: it prints the
 * texts the Home screen shows and writes its screenshot to FILE.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartTest extends AppTest {

    private MainActivity runSplash() throws InterruptedException {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // The AppLovin SDK reports its start from its own threads, in real time.
        for (int i = 0; i < 1500 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            // Up to 1500 rounds of idle(100) plus 20 ms of real sleep; if the splash never starts
            // an activity, next below fails.
            idle(100);
            Thread.sleep(20);
        }
        MainActivity main = next(splash, MainActivity.class);
        // Main's start-up runs during these four seconds, after which its splash layout is
        // expected GONE and Home shown.
        idle(4000);
        return main;
    }

    @Test
    public void splashGoesOnToTheHomeFeed() throws Exception {
        MainActivity main = runSplash();

        assertEquals(View.GONE, main.findViewById(R.id.splashLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.homeLayout).getVisibility());
        assertEquals(List.of("# Racing", "# Puzzle", "# Action"),
                rowTexts(main.findViewById(R.id.recyclerviewOfCategory), R.id.categoryName));
        assertEquals(List.of("Sky Fighter", "Jewel Match", "Street Racer", "Block Puzzle", "Turbo Race"),
                rowTexts(main.findViewById(R.id.recyclerviewOfGamesForNew), R.id.title));

        // Without -Dstart the property is empty and the test only asserts.
        String png = System.getProperty("start", "");
        if (!png.isEmpty()) {
            View screen = main.getWindow().getDecorView();
            printTexts(screen);
            // The bitmap takes the decor view's laid-out size, set by the configured qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children, so only what is on screen is
        // printed.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped; the walk is depth first, so texts print in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void splashGoesOnInTheOtherAdModes() throws InterruptedException {
        // Each mode is written to all three mode fields before a fresh splash run, and the splash
        // is expected to copy it into NativeAdsMode.
        for (String mode : new String[]{"applovin", "fan"}) {
            FirebaseDatabase.getInstance().getReference("AdSetting").updateChildren(
                    Map.of("BannerAdsMode", mode, "NativeAdsMode", mode, "InterAdsMode", mode));
            runSplash();
            assertEquals(mode, SplashActivity.NativeAdsMode);
        }
    }

    /** A database that is never reached: reads get no answer, as offline. */
    @Implements(DatabaseReference.class)
    public static class UnansweredReference {
        /**
         * The empty body never calls the listener, so every single-value read goes unanswered, as
         * when offline.
         */
        @Implementation
        protected void addListenerForSingleValueEvent(ValueEventListener listener) {
        }
    }

    @Test
    @Config(instrumentedPackages = "com.google.firebase.database", shadows = UnansweredReference.class)
    public void offlineSplashOffersTryAgain() {
        // The active network gets capabilities with none set, so the splash finds no internet.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        SplashActivity splash = start(SplashActivity.class, new Intent());
        idle(4000);
        // With no answer and no network, after four seconds the no-wifi layout is shown with an
        // enabled try-again button.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_no_wifi).getVisibility());
        assertTrue(splash.findViewById(R.id.btn_try_again).isEnabled());
    }

    @Test
    public void splashKeepsTheAdmobUnitIdsAndInterval() throws InterruptedException {
        // The interval is written as the string "2", and InterIntervalHelper is expected to return
        // it as the int 2.
        FirebaseDatabase.getInstance().getReference("AdSetting").child("InterstitialInterval").setValue("2");
        runSplash();

        // The splash is expected to keep the banner and app ids from AdSetting in Preference under
        // admobBanner and appID.
        Preference preference = new Preference(RuntimeEnvironment.getApplication());
        assertEquals("ca-app-pub-0000000000000000/0000000001", preference.getStringpreference("admobBanner", ""));
        assertEquals("ca-app-pub-0000000000000000~0000000000", preference.getStringpreference("appID", ""));
        assertEquals(2, InterIntervalHelper.AdsInterval());
    }
}

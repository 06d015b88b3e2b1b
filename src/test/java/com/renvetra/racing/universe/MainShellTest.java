/*
 * Checks MainActivity's shell around the tab content: which fragment sits in frame_container after
 * a tap or a launch extra, and which icon and label colour each tab shows. It also covers the
 * three-second tap debounce, the guest login button, and the online flag that the search and
 * review screens keep. shown reads the current fragment from the container. icon returns the
 * resource id that a tab's ImageView drawable was created from, so tab looks are compared by
 * resource rather than by pixels.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvetra.racing.universe.fragments.HistoryFragment;
import com.renvetra.racing.universe.fragments.HomeFragment;
import com.renvetra.racing.universe.fragments.NotificationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The main shell: tabs, their colours and debounce, the top bar and the launch extras. */
public class MainShellTest extends AppTest {

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static int icon(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void topBellOpensAndLightsTheNotificationsTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnTopNotification).performClick();
        idle(0);

        assertTrue(shown(main) instanceof NotificationFragment);
        // The bell lights the notifications tab, with its icon and label colour switched to the
        // active look, while profile keeps its plain profileic2 icon.
        assertEquals(R.drawable.notificationic, icon(main, R.id.notificationIcon));
        assertEquals(main.getColor(R.color.colorOne), ((TextView) main.findViewById(R.id.txtNotification)).getCurrentTextColor());
        assertEquals(R.drawable.profileic2, icon(main, R.id.profileIcon));
    }

    @Test
    public void tabsIgnoreTapsWithinThreeSeconds() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnHistory).performClick();
        idle(0);
        assertTrue(shown(main) instanceof HistoryFragment);
        assertEquals(R.drawable.favorite, icon(main, R.id.favoriteIcon));

        // This tap comes right after the history tap, inside three seconds, so the shell is
        // expected to keep HistoryFragment.
        main.findViewById(R.id.btnHome).performClick();
        idle(0);
        assertTrue(shown(main) instanceof HistoryFragment);

        idle(3000);
        main.findViewById(R.id.btnHome).performClick();
        idle(0);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void notificationExtraOpensNotificationsAndBackStays() {
        // A notification=1 extra opens the notifications tab after start-up; idle(2000) lets the
        // start-up run before the check.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("notification", "1"));
        idle(2000);
        assertTrue(shown(main) instanceof NotificationFragment);

        // Back from a tab opened this way must not finish Main.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void guestLoginButtonOpensTheLoginScreen() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnLogin).performClick();
        next(main, LoginRegisterActivity.class);
    }

    @Test
    public void searchAndReviewKeepTheOnlineFlag() {
        String uid = signUp("ann@example.com");
        // Each screen is opened for game01 with a signed-in user and is expected to set isOnline
        // on setup and clear it on pause, as Main does.
        for (Class<? extends android.app.Activity> screen : List.of(SearchActivity.class, GameReviewActivity.class)) {
            ActivityController<? extends android.app.Activity> controller =
                    Robolectric.buildActivity(screen, new Intent().putExtra("key", "game01")).setup();
            idle(0);
            assertEquals(true, read("users/" + uid + "/isOnline"));
            controller.pause();
            idle(0);
            assertEquals(false, read("users/" + uid + "/isOnline"));
        }
    }
}

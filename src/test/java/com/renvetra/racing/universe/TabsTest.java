/*
 * Drives MainActivity through its Notifications and Profile tab buttons and checks what they show.
 * Each test clicks a tab, then runs the work posted to the main looper with idle(0) so that
 * database answers reach the views, and then reads rows or text fields. Clicks that open a screen
 * are checked through the activity that next returns for the expected class.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The Notifications and Profile tabs. */
public class TabsTest extends AppTest {

    /**
     * Reads the shown text of the view with that id in main's current layout; a view that is not a
     * TextView would throw ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsShowReasonAndGameAndOpenItsReview() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnNotification).performClick();
        idle(0);
        RecyclerView list = main.findViewById(R.id.recyclerViewNotification);

        assertEquals(List.of("New game added", "Game updated", "Top rated this week"), rowTexts(list, R.id.reason));
        assertEquals(List.of("Turbo Race", "Block Puzzle", "Sky Fighter"), rowTexts(list, R.id.title));

        // Row 1 is the "Game updated" notification, whose game is Block Puzzle, so clicking it
        // must open GameReviewActivity with that game's key in the "key" extra.
        row(list, 1).performClick();
        assertEquals("game02", next(main, GameReviewActivity.class).getIntent().getStringExtra("key"));
    }

    @Test
    public void aReusedNotificationRowShowsOnlyItsOwnGame() {
        // Points the second notification at a game key with no game, so nothing may fill its title
        // or make its row clickable; a title or a click listener could then only come from the
        // first binding.
        db("notifications/notif02/keyGame").setValue("gone");
        MainActivity main = startMain();
        main.findViewById(R.id.btnNotification).performClick();
        idle(0);
        RecyclerView list = main.findViewById(R.id.recyclerViewNotification);
        // The holder is made by hand, outside the list's own layout, so the test decides when it
        // is bound and to which position.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // The row is bound to the first notification, then reused for the second before the first
        // one's game has arrived.
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        // Runs the posted database answers for both bindings, so the first one's answer arrives
        // after its row has already been rebound.
        idle(0);

        assertEquals("Game updated", ((TextView) holder.itemView.findViewById(R.id.reason)).getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        assertFalse(holder.itemView.hasOnClickListeners());
    }

    @Test
    public void profileOfAUserAndLogout() {
        // signUp gives the new account's uid, and the profile fields are written under
        // users/<uid>, where the tab is expected to read them.
        String uid = signUp("ann@example.com");
        db("users/" + uid).updateChildren(Map.of("name", "Ann", "userEmail", "ann@example.com"));
        MainActivity main = startMain();
        main.findViewById(R.id.btnProfile).performClick();
        idle(0);
        assertEquals("Ann", text(main, R.id.name));
        assertEquals("ann@example.com", text(main, R.id.email));

        main.findViewById(R.id.logout).performClick();
        idle(0);
        // Logout must clear the signed-in user and start a fresh MainActivity, which now shows the
        // login button.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        MainActivity guest = next(main, MainActivity.class);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void guestIsAVisitor() {
        // Nothing signs in here, so the name falls back to the visitor string and the logout
        // button is hidden.
        MainActivity main = startMain();
        main.findViewById(R.id.btnProfile).performClick();
        idle(0);
        assertEquals(main.getString(R.string.visitor), text(main, R.id.name));
        assertEquals(View.GONE, main.findViewById(R.id.logout).getVisibility());
    }
}

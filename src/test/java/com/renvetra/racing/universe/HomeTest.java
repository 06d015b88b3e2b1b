/*
 * Drives MainActivity's Home tab through the app's test data and checks its rows, the announcement
 * banner, the see-all and category lists, and the My games list. Each test starts a fresh
 * MainActivity and reads row titles out of a RecyclerView. It calls idle between a tap and the
 * assertions that follow. The tests expect a tab tap within three seconds of the previous one to
 * be ignored, so the tab switches in seeAllAndCategoryLists are spaced with idle(3000).
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The Home feed and the game lists it links to. */
public class HomeTest extends AppTest {

    /**
     * Collects the R.id.title text of each row of the RecyclerView with the given id, so comparing
     * with a List checks both which games appear and their order.
     */
    private static List<String> titles(MainActivity main, int list) {
        return rowTexts(main.findViewById(list), R.id.title);
    }

    /**
     * The cast is unchecked, so the id must name a TextView in the current layout or the call
     * throws ClassCastException; an id absent from the layout gives NullPointerException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeFeedRows() {
        MainActivity main = startMain();

        // Rating bands, best first; the hidden game is left out.
        assertEquals(List.of("Turbo Race", "Block Puzzle", "Street Racer", "Jewel Match", "Sky Fighter"),
                titles(main, R.id.recyclerviewOfGamesForTrend));
        // Played games only, hidden ones included.
        assertEquals(List.of("Turbo Race", "Block Puzzle", "Street Racer", "Ninja Strike", "Sky Fighter"),
                titles(main, R.id.recyclerviewOfPlayingNow));
        // A guest's recent row holds every shown game, newest first.
        assertEquals(List.of("Sky Fighter", "Jewel Match", "Street Racer", "Block Puzzle", "Turbo Race"),
                titles(main, R.id.recyclerviewOfRecent));
        // The banner's text and its visibility are both checked here; the next test clears the
        // show flag to get the GONE case.
        assertEquals("New racing games every week!", text(main, R.id.announcement));
        assertEquals(View.VISIBLE, main.findViewById(R.id.announcement).getVisibility());
    }

    @Test
    public void announcementWithoutShowFlagStaysHidden() {
        // Writing null removes the show flag from the database, so Main starts with no flag and
        // the banner is expected to stay GONE.
        db("announcement/show").setValue(null);
        MainActivity main = startMain();
        assertEquals(View.GONE, main.findViewById(R.id.announcement).getVisibility());
    }

    @Test
    public void leavingHomeStopsItsAutoScroll() throws InterruptedException {
        // Snapshot of the live threads before Main starts, so the filter below keeps only threads
        // that Home created.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        MainActivity main = startMain();
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Keeps threads that are new since the snapshot and carry java.util.Timer's default Timer-
        // name prefix; if Home starts none, the assertFalse below fails.
        timers.removeIf(thread -> before.contains(thread) || !thread.getName().startsWith("Timer-"));
        assertFalse(timers.isEmpty());

        main.findViewById(R.id.btnHistory).performClick();
        idle(0);
        // join returns at its two-second timeout without throwing, so isAlive is the real check
        // that each timer ended after leaving Home.
        for (Thread timer : timers) {
            timer.join(2000);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    public void seeAllAndCategoryLists() {
        MainActivity main = startMain();
        main.findViewById(R.id.seeAllTrendingGames).performClick();
        idle(0);
        assertEquals("Trending Games", text(main, R.id.title));
        assertEquals(List.of("Turbo Race", "Block Puzzle", "Street Racer", "Jewel Match", "Sky Fighter"),
                titles(main, R.id.recyclerView));

        // The My games tab opens the user's games, not the list chosen last.
        idle(3000);
        // Without the idle(3000) before it, this tap would fall inside the three-second window and
        // be ignored.
        main.findViewById(R.id.btnHistory).performClick();
        idle(3000);
        assertEquals("MY GAMES", text(main, R.id.title));

        main.findViewById(R.id.btnHome).performClick();
        idle(3000);
        main.findViewById(R.id.seeAllNewGames).performClick();
        idle(0);
        assertEquals("New Games", text(main, R.id.title));
        // Only the first row is checked: the new games list runs newest first, so Sky Fighter
        // leads, as it does in the recent row.
        assertEquals("Sky Fighter", titles(main, R.id.recyclerView).get(0));

        main.findViewById(R.id.btnHome).performClick();
        idle(3000);
        // Row 1 of the category strip is Puzzle, the second of Racing, Puzzle and Action; its list
        // holds only the two puzzle games.
        row(main.findViewById(R.id.recyclerviewOfCategory), 1).findViewById(R.id.categoryName).performClick();
        idle(0);
        assertEquals("Puzzle", text(main, R.id.title));
        assertEquals(List.of("Block Puzzle", "Jewel Match"), titles(main, R.id.recyclerView));
    }

    @Test
    public void myGames() {
        MainActivity guest = startMain();
        guest.findViewById(R.id.btnHistory).performClick();
        idle(0);
        // A guest's My games shows a login button, which leads to LoginRegisterActivity.
        assertEquals(View.VISIBLE, guest.findViewById(R.id.BtnLogin).getVisibility());
        guest.findViewById(R.id.BtnLogin).performClick();
        next(guest, LoginRegisterActivity.class);

        String uid = signUp("ann@example.com");
        // game02 is marked saved and game03 recent; only Block Puzzle (game02) is expected in My
        // games, so a recent entry alone does not list a game.
        db("history/" + uid).setValue(Map.of("game02", Map.of("d", "saved"), "game03", Map.of("d", "recent")));
        MainActivity main = startMain();
        main.findViewById(R.id.btnHistory).performClick();
        idle(0);
        assertEquals("MY GAMES", text(main, R.id.title));
        assertEquals(List.of("Block Puzzle"), titles(main, R.id.recyclerView));

        // A change to the saved game after the list is shown leaves one row for it.
        db("games/game02/countPlayed").setValue(18);
        // Writing countPlayed makes the game's data change after the list is shown; the adapter
        // count must stay 1 rather than gain a duplicate row.
        idle(0);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

/*
 * Opens a game from Home's new games row through its review screen to the play screen, and checks
 * what the play screen loads and writes. play picks the row, presses Play and expects the screen
 * class it is given: GameActivity for a portrait game, GameWithLandActivity for a landscape one.
 * loaded reads the last URL that the WebView was asked to load.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import org.junit.Test;

/** Playing a game from its review: portrait and landscape. */
public class PlayTest extends AppTest {

    /** Opens the game at that place of Home's new games row, then plays it. */
    private static GameActivity play(int position, String key, Class<? extends GameActivity> screen) {
        MainActivity main = startMain();
        // The new games rows run newest first, so position 3 is Block Puzzle (game02) and position
        // 4 is Turbo Race (game01).
        row(main.findViewById(R.id.recyclerviewOfGamesForNew), position).performClick();
        GameReviewActivity review = next(main, GameReviewActivity.class);
        review.findViewById(R.id.btnPlay).performClick();
        idle(0);
        GameActivity game = next(review, screen);
        assertEquals(key, game.getIntent().getStringExtra("key"));
        return game;
    }

    private static String loaded(GameActivity game) {
        return shadowOf((WebView) game.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void portraitGame() {
        String uid = signUp("ann@example.com");
        GameActivity game = play(3, "game02", GameActivity.class);

        assertEquals("https://play.example/block-puzzle/", loaded(game));
        assertEquals(true, ((WebView) game.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());
        // One play is expected to leave countPlayed at 18 and to mark the game "recent" in the
        // signed-in user's history.
        assertEquals(18L, ((Number) read("games/game02/countPlayed")).longValue());
        assertEquals("recent", read("history/" + uid + "/game02/d"));
    }

    @Test
    public void landscapeGame() {
        GameActivity game = play(4, "game01", GameWithLandActivity.class);

        assertEquals("https://play.example/turbo-race/", loaded(game));
        // The orientation is read from the manifest entry the intent resolves to, not from the
        // running activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getPackageManager()
                .resolveActivity(game.getIntent(), 0).activityInfo.screenOrientation);
        // No user signs up in this test, so the play count is expected to rise for a guest too;
        // history is not checked.
        assertEquals(43L, ((Number) read("games/game01/countPlayed")).longValue());
    }
}

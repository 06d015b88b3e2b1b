/*
 * Drives SearchActivity, opened from Main's search button or from a suggested word. It starts with
 * every game, newest first. On each text change it filters by title and description regardless of
 * case, and it shows noGames when nothing matches. The suggested words come from the database, and
 * tapping one starts a new search that carries it as searchingWord.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** Search from Main's search button: the full list, typing, and the suggested words. */
public class SearchTest extends AppTest {

    private static List<String> games(SearchActivity search) {
        return rowTexts(search.findViewById(R.id.recyclerviewOfGames), R.id.title);
    }

    private static SearchActivity openSearch() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnSearch).performClick();
        return next(main, SearchActivity.class);
    }

    @Test
    public void typingFiltersTitleAndDescription() {
        SearchActivity search = openSearch();
        assertEquals(List.of("Sky Fighter", "Jewel Match", "Street Racer", "Block Puzzle", "Turbo Race"), games(search));
        // After start the ad container is expected to hold exactly one view.
        assertEquals(1, ((LinearLayout) search.findViewById(R.id.adView)).getChildCount());

        ((TextView) search.findViewById(R.id.txtSearch)).setText("PUZ");
        // Upper-case PUZ still matches, so case is ignored; Jewel Match has no "puz" in its title
        // and is expected through its description.
        idle(0);
        assertEquals(List.of("Block Puzzle", "Jewel Match"), games(search));

        // Keystrokes faster than the reads: only the last text's games, once each.
        ((TextView) search.findViewById(R.id.txtSearch)).setText("J");
        ((TextView) search.findViewById(R.id.txtSearch)).setText("JEW");
        idle(0);
        // Only JEW's single match is expected, with no leftover rows from the J search.
        assertEquals(List.of("Jewel Match"), games(search));

        ((TextView) search.findViewById(R.id.txtSearch)).setText("ninja");
        idle(0);
        assertEquals(List.of(), games(search));
        // An empty result shows the noGames view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.noGames).getVisibility());
    }

    @Test
    public void suggestedWordSearchesThatWord() {
        SearchActivity search = openSearch();
        RecyclerView words = search.findViewById(R.id.recyclerViewSearch);
        // Three suggestions are expected, in this order; the closed-search test below counts on
        // there being three.
        assertEquals(List.of("race", "puzzle", "sky"), rowTexts(words, R.id.categoryName));

        row(words, 0).findViewById(R.id.categoryName).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        // Tapping a word starts a new SearchActivity with the word in searchingWord rather than
        // filtering in place.
        assertEquals("race", intent.getStringExtra("searchingWord"));
        SearchActivity results = start(SearchActivity.class, intent);
        // The search started from "race" is expected to list both racing games.
        assertEquals(List.of("Turbo Race", "Street Racer"), games(results));

        // A change under games after the list is shown leaves one row per game.
        db("games/game01/countPlayed").setValue(43);
        idle(0);
        assertEquals(List.of("Turbo Race", "Street Racer"), games(results));

        // Once the user types, a change under games no longer brings back the word's games.
        ((TextView) results.findViewById(R.id.txtSearch)).setText("sky");
        idle(0);
        // After "sky" is typed, a change under games must not bring back the word's games; only
        // the typed text's games remain.
        db("games/game01/countPlayed").setValue(44);
        idle(0);
        assertEquals(List.of("Sky Fighter"), games(results));
    }

    @Test
    public void aClosedSearchNoLongerFollowsTheSuggestedWords() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnSearch).performClick();
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle(0);
        search.pause().stop().destroy();

        // word04 adds a fourth word after the search is destroyed; the list must still hold three.
        db("searching/word04").setValue(Map.of("word", "ninja"));
        idle(0);
        assertEquals(3, ((RecyclerView) search.get().findViewById(R.id.recyclerViewSearch)).getAdapter().getItemCount());
    }
}

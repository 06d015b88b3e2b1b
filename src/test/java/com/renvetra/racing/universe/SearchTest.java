package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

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
        assertEquals(1, ((LinearLayout) search.findViewById(R.id.adView)).getChildCount());

        ((TextView) search.findViewById(R.id.txtSearch)).setText("PUZ");
        idle(0);
        assertEquals(List.of("Block Puzzle", "Jewel Match"), games(search));

        ((TextView) search.findViewById(R.id.txtSearch)).setText("ninja");
        idle(0);
        assertEquals(List.of(), games(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.noGames).getVisibility());
    }

    @Test
    public void suggestedWordSearchesThatWord() {
        SearchActivity search = openSearch();
        RecyclerView words = search.findViewById(R.id.recyclerViewSearch);
        assertEquals(List.of("race", "puzzle", "sky"), rowTexts(words, R.id.categoryName));

        row(words, 0).findViewById(R.id.categoryName).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals("race", intent.getStringExtra("searchingWord"));
        SearchActivity results = start(SearchActivity.class, intent);
        assertEquals(List.of("Turbo Race", "Street Racer"), games(results));

        // A change under games after the list is shown leaves one row per game.
        db("games/game01/countPlayed").setValue(43);
        idle(0);
        assertEquals(List.of("Turbo Race", "Street Racer"), games(results));
    }
}

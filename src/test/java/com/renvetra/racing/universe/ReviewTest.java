/*
 * Exercises GameReviewActivity for Turbo Race opened from Home. It checks the shown title,
 * category and average, the star totals, similar games, the zero-vote case, and that only the
 * first rating counts. It also covers reporting behind a confirm dialog, the save toggle, and a
 * destroyed review that stops following history. Most figures are read before and after an action,
 * so the checks hold for whatever counts the test data starts with.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/** A game's review, opened from Home: its figures, rating, reporting and saving. */
public class ReviewTest extends AppTest {

    /** Opens Turbo Race (game01), the last of Home's new games. */
    private static GameReviewActivity openTurboRace() {
        MainActivity main = startMain();
        // Row 4 of the new games row, which runs newest first, is game01.
        row(main.findViewById(R.id.recyclerviewOfGamesForNew), 4).performClick();
        return next(main, GameReviewActivity.class);
    }

    private static String text(GameReviewActivity review, int id) {
        return ((TextView) review.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource the save button's background was created from: saved once the
     * game is saved, saveicon otherwise.
     */
    private static int saveIcon(GameReviewActivity review) {
        return shadowOf(review.findViewById(R.id.btnSave).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheGameItsRatingAndSimilarGames() {
        GameReviewActivity review = openTurboRace();

        assertEquals("Turbo Race", text(review, R.id.title));
        assertEquals("Racing", text(review, R.id.categoryName));
        // Both average fields show the same value with one decimal.
        assertEquals("4.8", text(review, R.id.rateNumber));
        assertEquals("4.8", text(review, R.id.rateNumber2));
        // The shown total must equal the sum of the five per-star counts, so no count is left out
        // or counted twice.
        assertEquals(text(review, R.id.totalRate), String.valueOf(Integer.parseInt(text(review, R.id.numFive))
                + Integer.parseInt(text(review, R.id.numFour)) + Integer.parseInt(text(review, R.id.numThree))
                + Integer.parseInt(text(review, R.id.numTwo)) + Integer.parseInt(text(review, R.id.numOne))));
        assertEquals(View.VISIBLE, review.findViewById(R.id.hideSimilar).getVisibility());
        // Only Street Racer is expected here, the other Racing game, and the section is shown
        // because the list is not empty.
        assertEquals(List.of("Street Racer"), rowTexts(review.findViewById(R.id.recyclerviewOfGamesForSimilar), R.id.title));
    }

    @Test
    public void aGameWithoutVotesRatesZero() {
        // Zeroing the four- and five-star counts leaves game01 with no votes; both the Home row
        // and the review are expected to show 0.0.
        db("games/game01").updateChildren(Map.of("starsFour", 0, "starsFive", 0));
        MainActivity main = startMain();
        View row = row(main.findViewById(R.id.recyclerviewOfGamesForNew), 4);
        assertEquals("0.0", ((TextView) row.findViewById(R.id.rateNumber)).getText().toString());

        row.performClick();
        assertEquals("0.0", text(next(main, GameReviewActivity.class), R.id.rateNumber));
    }

    @Test
    public void onlyTheFirstRatingCounts() {
        Object fours = read("games/game01/starsFour");
        Object fives = read("games/game01/starsFive");
        // The counts read before opening give the baseline for the change after rating.
        RatingBar bar = openTurboRace().findViewById(R.id.ratingBar);

        bar.setRating(4);
        idle(0);
        bar.setRating(5);
        idle(0);
        // Rating 4 and then 5 is expected to add one to starsFour and leave starsFive untouched.
        assertEquals(((Number) fours).longValue() + 1, ((Number) read("games/game01/starsFour")).longValue());
        assertEquals(fives, read("games/game01/starsFive"));
    }

    @Test
    public void reportAsksFirst() {
        GameReviewActivity review = openTurboRace();
        review.findViewById(R.id.btnReport).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Until the dialog is confirmed nothing is written, so the report flag is still absent.
        assertNull(read("games/game01/isReported"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(true, read("games/game01/isReported"));
    }

    @Test
    public void saveNeedsSignInThenToggles() {
        GameReviewActivity guest = openTurboRace();
        // A guest's save opens the login screen instead of writing history.
        guest.findViewById(R.id.btnSave).performClick();
        next(guest, LoginRegisterActivity.class);

        String uid = signUp("ann@example.com");
        GameReviewActivity review = openTurboRace();
        review.findViewById(R.id.btnSave).performClick();
        idle(0);
        assertEquals("saved", read("history/" + uid + "/game01/d"));
        assertEquals(R.drawable.saved, saveIcon(review));

        review.findViewById(R.id.btnSave).performClick();
        idle(0);
        // Saving a second time sets the entry to an empty string rather than removing it, and the
        // icon goes back to saveicon.
        assertEquals("", read("history/" + uid + "/game01/d"));
        assertEquals(R.drawable.saveicon, saveIcon(review));
    }

    @Test
    public void aClosedReviewNoLongerFollowsTheSavedGames() {
        String uid = signUp("ann@example.com");
        MainActivity main = startMain();
        row(main.findViewById(R.id.recyclerviewOfGamesForNew), 4).performClick();
        ActivityController<GameReviewActivity> review = Robolectric.buildActivity(GameReviewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle(0);
        // The review goes through pause, stop and destroy before the history write.
        review.pause().stop().destroy();

        db("history/" + uid + "/game01/d").setValue("saved");
        idle(0);
        // A destroyed review must not react to the write, so its icon stays unsaved.
        assertNotEquals(R.drawable.saved, saveIcon(review.get()));
    }
}

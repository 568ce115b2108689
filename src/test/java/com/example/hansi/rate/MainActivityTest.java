/*
 * Drives MainActivity under Robolectric, with a freshly set-up activity for every test. submit
 * fills the rating bar and review box and clicks the submit button. Each test then checks the
 * stored rows of the rating table, the toast, the alert dialog, or whether the inputs were
 * cleared.
 */
package com.example.hansi.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.yy.hansi.rate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void open() {
        // Each test has a new app data folder, so the shared handle of the last test is dropped.
        db.database = null;
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns how many rows a full select on rating yields, closing the cursor first so no test
     * leaves one open.
     */
    int rows() {
        Cursor c = db.getData("SELECT * FROM rating");
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Both values are set before the click so the click handler reads this test's rating and
     * review.
     */
    void submit(float rating, String review) {
        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(rating);
        ((EditText) activity.findViewById(R.id.review_box)).setText(review);
        activity.findViewById(R.id.btnsubmit).performClick();
    }

    @Test
    public void opensWithViewsAndTable() {
        assertNotNull(activity.findViewById(R.id.textView2));
        assertNotNull(activity.findViewById(R.id.review_box));
        assertEquals(5, ((RatingBar) activity.findViewById(R.id.rating_bar)).getNumStars());
        assertNotNull(activity.findViewById(R.id.btnsubmit));
        assertEquals(0, rows());
    }

    @Test
    public void submitSavesRatingAndReview() {
        submit(3.5f, "it's good");
        Cursor c = db.getData("SELECT rateno, review FROM rating");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // The rating is read back as a string, so 3.5f shows up as "3.5".
        assertEquals("3.5", c.getString(0));
        assertEquals("it's good", c.getString(1));
        c.close();
        assertEquals(".....Thank You.....", ShadowToast.getTextOfLatestToast());
        // A successful save clears the review box and sets the rating back to 0.
        assertEquals("", ((TextView) activity.findViewById(R.id.review_box)).getText().toString());
        assertEquals(0f, ((RatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0f);
    }

    @Test
    public void emptyReviewShowsAlertAndSavesNothing() {
        submit(4f, "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Fill All Fields",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the dismiss from the button click takes effect
        // before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(0, rows());
    }

    @Test
    public void failedInsertKeepsInput() {
        // Dropping the table makes the next insert fail, and the typed rating and review must then
        // stay in place.
        db.database.execSQL("DROP TABLE rating");
        submit(2f, "fine");
        assertEquals("fine", ((TextView) activity.findViewById(R.id.review_box)).getText().toString());
        assertEquals(2f, ((RatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0f);
    }
}

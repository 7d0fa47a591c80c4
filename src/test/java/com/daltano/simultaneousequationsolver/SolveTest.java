/*
 * Checks that each screen solves with the default database file. A blank, "-" or "." in one field
 * must leave the labels as they were and show an Incomplete input dialog, whether or not an ad is
 * due. A recreate, as on rotation, must bring back both the results and the Equal press count.
 */
package com.daltano.simultaneousequationsolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SolveTest extends ScreenTest {
    @Test
    public void eachScreenSolvesFromItsFieldsWithTheShippedDatabase() {
        // No adEvery call is made here, so the database file is stubs/database.json.
        for (Screen screen : SCREENS) {
            Activity activity = open(screen).get();
            fill(activity, screen, solvable(screen.names.length, SOLUTION));
            assertArrayEquals(answers(screen, SOLUTION), press(activity, screen));
        }
    }

    @Test
    public void aBlankFieldOrALoneSignOrPointShowsIncompleteInputAndSolvesNothing() throws Exception {
        for (Screen screen : SCREENS) {
            for (int every : new int[]{1000, 1}) {
                for (String blank : new String[]{"", "-", "."}) {
                    adEvery(every);
                    Activity activity = open(screen).get();
                    int n = screen.names.length;
                    fill(activity, screen, solvable(n, SOLUTION));
                    // rows[n - 1][n] is the last constant field, which is 6 on TWO and 42 on SIX.
                    field(activity, screen.rows[n - 1][n]).setText(blank);
                    String[] before = labels(activity, screen);
                    assertArrayEquals(before, press(activity, screen));
                    // Each round dismisses its dialog, so if a later press showed none, the latest
                    // dialog would be a dismissed one and isShowing would fail.
                    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                    assertTrue(dialog.isShowing());
                    assertEquals("Incomplete input", shadowOf(dialog).getTitle().toString());
                    dialog.dismiss();
                }
            }
        }
    }

    @Test
    public void resultsAndThePressCountComeBackAfterRotation() throws Exception {
        // The first press here is not due and the press after recreate is, so onRewarded proves
        // that the count survived.
        adEvery(2);
        for (Screen screen : SCREENS) {
            ActivityController<?> controller = open(screen);
            fill(controller.get(), screen, solvable(screen.names.length, SOLUTION));
            String[] results = press(controller.get(), screen);
            controller.recreate();
            Activity activity = (Activity) controller.get();
            assertArrayEquals(results, labels(activity, screen));
            adCalls.clear();
            // The old proxy calls the old activity, so the new activity needs its own proxy.
            watchAds(activity);
            assertArrayEquals(results, press(activity, screen));
            assertTrue(adCalls.contains("onRewarded"));
            fill(activity, screen, noFirstPivot(screen.names.length));
            // This third press is not due, and its Not Solvable labels must also come back after
            // recreate.
            press(activity, screen);
            controller.recreate();
            assertArrayEquals(notSolvable(screen), labels((Activity) controller.get(), screen));
        }
    }
}

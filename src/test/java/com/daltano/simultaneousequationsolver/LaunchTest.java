/*
 * Checks that the app's launcher entries are exactly the five screens. Each screen, opened from
 * its own launcher intent, must show the title "n x n", every field, both buttons and all n result
 * labels. A second test checks that Clear empties every field while the labels keep the last
 * results.
 */
package com.daltano.simultaneousequationsolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ScreenTest {
    @Test
    public void eachScreenStartsFromItsLauncherEntry() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage keeps launcher activities of other apps out of the count.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        // Equal counts rule out any launcher entry besides the five screens.
        assertEquals(SCREENS.length, entries.size());
        for (Screen screen : SCREENS) {
            assertTrue(entries.contains(screen.type.getName()));
            Intent intent = new Intent(launcher).setClassName(context, screen.type.getName());
            // The activity is given the launcher intent as its own intent, as when it is started
            // from the launcher.
            Activity activity = Robolectric.buildActivity(screen.type, intent).setup().get();
            int n = screen.names.length;
            assertEquals(n + " x " + n, activity.getTitle().toString());
            // Field numbers run from 1 to n(n + 1), for example 1 to 20 on FOUR.
            for (int number = 1; number <= n * (n + 1); number++) {
                assertNotNull(field(activity, number));
            }
            assertNotNull(activity.findViewById(R.id.button1));
            assertNotNull(activity.findViewById(R.id.button2));
            // labels() throws NullPointerException when a result id finds no view, so reaching
            // this check proves that the labels exist; the length itself comes from
            // screen.results.
            assertEquals(n, labels(activity, screen).length);
        }
    }

    @Test
    public void clearEmptiesEveryFieldAndKeepsTheResults() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen).get();
            int n = screen.names.length;
            fill(activity, screen, solvable(n, SOLUTION));
            String[] results = press(activity, screen);
            // The results were read before this Clear press.
            activity.findViewById(R.id.button1).performClick();
            for (int number = 1; number <= n * (n + 1); number++) {
                assertEquals(screen.type.getSimpleName() + " field " + number, "",
                        field(activity, number).getText().toString());
            }
            assertArrayEquals(answers(screen, SOLUTION), results);
            // The labels still show what the Equal press wrote, so clearing changed only the
            // fields.
            assertArrayEquals(results, labels(activity, screen));
        }
    }
}

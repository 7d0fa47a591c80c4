/*
 * Checks, with an ad due every second Equal press, that on each screen the first press solves at
 * once with no ad call at all, and that the second press plays the whole ad and still shows the
 * answers for the fields as they then stand.
 */
package com.daltano.simultaneousequationsolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdTest extends ScreenTest {
    @Test
    public void theDuePressShowsTheAdAndOnRewardedSolvesFromTheFields() throws Exception {
        adEvery(2);
        // This differs from SOLUTION, so labels left over from the first press cannot pass the
        // second press's check.
        double[] first = {-3, 2.5, 1, -1, 0.25, 2};
        for (Screen screen : SCREENS) {
            int n = screen.names.length;
            Activity activity = open(screen).get();
            adCalls.clear();
            watchAds(activity);
            fill(activity, screen, solvable(n, first));
            assertArrayEquals(answers(screen, first), press(activity, screen));
            // The list is empty, so not even a load callback arrived during the first press.
            assertEquals(Arrays.asList(), adCalls);

            adCalls.clear();
            fill(activity, screen, solvable(n, SOLUTION));
            assertArrayEquals(answers(screen, SOLUTION), press(activity, screen));
            assertEquals(Arrays.asList("onRewardedVideoAdOpened", "onRewardedVideoStarted", "onRewarded",
                    "onRewardedVideoCompleted", "onRewardedVideoAdClosed"), adCalls.subList(0, 5));
            // the next ad was requested and has loaded
            assertEquals("onRewardedVideoAdLoaded", adCalls.get(adCalls.size() - 1));
        }
    }
}

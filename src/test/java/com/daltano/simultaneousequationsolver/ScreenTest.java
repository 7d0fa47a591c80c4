/*
 * Shared by the screen tests: each screen is described by its activity, its field numbers per
 * equation and its result label ids, and there are helpers that drive a screen through
 * Robolectric. Other helpers build systems with a known solution and the label text the tests
 * expect. The ad frequency is a JSON file named in the property firebase.database.file, and that
 * property is cleared after each test. watchAds makes the screen's ad calls pass through a proxy
 * that records them in adCalls.
 */
package com.daltano.simultaneousequationsolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The five screens with the field order of JOBS.md, and what their user does on them: fill the
 * fields row by row, press Equal, let the main looper run and read the result labels.
 */
abstract class ScreenTest {
    /**
     * With n = names.length, rows holds n arrays of n + 1 field numbers: the coefficients in the
     * order of names, then the constant. results holds the label id for each name, in the same
     * order.
     */
    static final class Screen {
        final Class<? extends AppCompatActivity> type;
        /** Per equation, the numbers of its coefficient fields and then of its constant. */
        final int[][] rows;
        final String[] names;
        final int[] results;

        Screen(Class<? extends AppCompatActivity> type, int[][] rows, String[] names, int... results) {
            this.type = type;
            this.rows = rows;
            this.names = names;
            this.results = results;
        }
    }

    /**
     * Every screen uses each field number from 1 to n(n + 1) exactly once, 1 to 6 here, which is
     * the range LaunchTest walks.
     */
    static final Screen TWO = new Screen(TwointwoActivity.class, new int[][]{{1, 2, 3}, {4, 5, 6}},
            new String[]{"x", "y"}, R.id.textView1, R.id.textView2);
    /**
     * A number's role differs by screen: field 3 is the first constant on TWO but z's coefficient
     * on THREE, whose first constant is field 7.
     */
    static final Screen THREE = new Screen(ThreeinthreeActivity.class,
            new int[][]{{1, 2, 3, 7}, {4, 5, 6, 8}, {9, 10, 11, 12}},
            new String[]{"x", "y", "z"}, R.id.textView1, R.id.textView2, R.id.textView14);
    static final Screen FOUR = new Screen(FourinfourActivity.class,
            new int[][]{{1, 2, 3, 7, 13}, {4, 5, 6, 8, 14}, {9, 10, 11, 12, 15}, {16, 17, 18, 19, 20}},
            new String[]{"x1", "x2", "x3", "x4"},
            R.id.textView1, R.id.textView2, R.id.textView14, R.id.textView15);
    static final Screen FIVE = new Screen(FiveinfiveActivity.class,
            new int[][]{{1, 2, 3, 7, 13, 21}, {4, 5, 6, 8, 14, 22}, {9, 10, 11, 12, 15, 23},
                    {16, 17, 18, 19, 20, 24}, {25, 26, 27, 28, 29, 30}},
            new String[]{"x1", "x2", "x3", "x4", "x5"},
            R.id.textView1, R.id.textView2, R.id.textView14, R.id.textView15, R.id.textView16);
    static final Screen SIX = new Screen(SixinsixActivity.class,
            new int[][]{{1, 2, 3, 7, 13, 21, 31}, {4, 5, 6, 8, 14, 22, 32}, {9, 10, 11, 12, 15, 23, 33},
                    {16, 17, 18, 19, 20, 24, 34}, {25, 26, 27, 28, 29, 30, 35},
                    {36, 37, 38, 39, 40, 41, 42}},
            new String[]{"x1", "x2", "x3", "x4", "x5", "x6"},
            R.id.textView1, R.id.textView2, R.id.textView14, R.id.textView15, R.id.textView16,
            R.id.textView17);
    static final Screen[] SCREENS = {TWO, THREE, FOUR, FIVE, SIX};

    /**
     * Screens with n unknowns take the first n values. All of them are exact in binary, so
     * Double.toString gives the label forms such as 0.5 and -1.25.
     */
    static final double[] SOLUTION = {1, -2, 0.5, 3, -1.25, 4};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** What the ad told the screen, in order, since the test's listener was set. */
    final List<String> adCalls = new ArrayList<>();

    @After
    public void useShippedDatabase() {
        // This runs after every test, so a file set by adEvery never reaches the next test, which
        // then reads stubs/database.json.
        System.clearProperty("firebase.database.file");
    }

    /** Points the database stand-in at a file of the test's own with this ad frequency. */
    void adEvery(int presses) throws Exception {
        File file = folder.newFile();
        // adEvery(2) writes {"Freqofads": {"adfreq1": 2}}, and the tests then expect an ad on a
        // screen's second press; with 1 they expect it on the first press, and with 1000 not on
        // the first.
        Files.write(file.toPath(),
                ("{\"Freqofads\": {\"adfreq1\": " + presses + "}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    static ActivityController<? extends AppCompatActivity> open(Screen screen) {
        return Robolectric.buildActivity(screen.type).setup();
    }

    /** Sets the test's own listener on the screen's ad; it records each call and hands it on. */
    void watchAds(final Activity activity) throws Exception {
        // getDeclaredField sees only fields of the screen's own class. Without setAccessible, a
        // private mAd would throw here, and a null one would throw at the next call.
        RewardedVideoAd ad = (RewardedVideoAd) activity.getClass().getDeclaredField("mAd").get(activity);
        // This replaces the screen's own listener, so later ad calls reach the screen only through
        // the proxy, and calls made earlier are not recorded.
        ad.setRewardedVideoAdListener((RewardedVideoAdListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RewardedVideoAdListener.class},
                (proxy, method, args) -> {
                    adCalls.add(method.getName());
                    // This throws unless the activity implements RewardedVideoAdListener; all of
                    // its methods are void, so this returns null.
                    return method.invoke(activity, args);
                }));
    }

    static void idle() {
        // Runs every task queued on the main looper, such as a posted ad load or a database
        // delivery.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText field(Activity activity, int number) {
        // The id is found by name, so 7 gives R.id.editTextNumber7; getIdentifier gives 0 where no
        // such id exists.
        return activity.findViewById(activity.getResources()
                .getIdentifier("editTextNumber" + number, "id", activity.getPackageName()));
    }

    /** Types each number as the user can, in digits with no exponent. */
    static void fill(Activity activity, Screen screen, double[][] system) {
        for (int row = 0; row < system.length; row++) {
            for (int column = 0; column < system[row].length; column++) {
                // BigDecimal.valueOf goes through Double.toString, so 0.000001 is typed as
                // 0.0000010 rather than 1.0E-6, and 2 is typed as 2.0.
                field(activity, screen.rows[row][column]).setText(BigDecimal.valueOf(system[row][column]).toPlainString());
            }
        }
    }

    static String[] labels(Activity activity, Screen screen) {
        String[] labels = new String[screen.results.length];
        for (int k = 0; k < labels.length; k++) {
            labels[k] = ((TextView) activity.findViewById(screen.results[k])).getText().toString();
        }
        return labels;
    }

    static String[] press(Activity activity, Screen screen) {
        activity.findViewById(R.id.button2).performClick();
        idle();
        return labels(activity, screen);
    }

    /**
     * Solves on a new screen twice, once at once from the Equal press and once from onRewarded,
     * and gives the labels, which both ways must agree on.
     */
    String[] solveBothWays(Screen screen, double[][] system) throws Exception {
        // The round with 1000 runs first and supplies the returned labels, since the first press
        // there is not due.
        String[] direct = null;
        for (int every : new int[]{1000, 1}) {
            adEvery(every);
            adCalls.clear();
            Activity activity = open(screen).get();
            watchAds(activity);
            fill(activity, screen, system);
            String[] labels = press(activity, screen);
            // Shows which path ran: onRewarded appears only in the round where the first press is
            // due.
            assertEquals(every == 1, adCalls.contains("onRewarded"));
            if (direct == null) {
                direct = labels;
            } else {
                assertArrayEquals(direct, labels);
            }
        }
        return direct;
    }

    /** Rows of coefficients, each followed by its constant for the given solution. */
    static double[][] system(double[][] coefficients, double[] solution) {
        double[][] system = new double[coefficients.length][];
        for (int row = 0; row < coefficients.length; row++) {
            int n = coefficients[row].length;
            // copyOf pads each row with a 0 at index n, where the loop sums the products. For
            // solvable(2, SOLUTION), the rows {0, 4} and {4, 1} become {0, 4, -8} and {4, 1, 2}.
            system[row] = Arrays.copyOf(coefficients[row], n + 1);
            for (int column = 0; column < n; column++) {
                system[row][n] += coefficients[row][column] * solution[column];
            }
        }
        return system;
    }

    /** A system of n equations with one solution, whose first pivot is 0 so rows get swapped. */
    static double[][] solvable(int n, double[] solution) {
        double[][] coefficients = new double[n][n];
        for (int row = 0; row < n; row++) {
            int original = (row + 1) % n;
            for (int column = 0; column < n; column++) {
                // Row r is row (r + 1) % n of a matrix with 2n on the diagonal and -1, 0 or 1
                // elsewhere. That matrix is invertible because each diagonal entry outweighs the
                // rest of its row. Row 0 starts with (1 + 0) % 3 - 1 = 0, and for n = 2 the rows
                // are {0, 4} and {4, 1}.
                coefficients[row][column] = original == column ? 2 * n : (original + 2 * column) % 3 - 1;
            }
        }
        return system(coefficients, solution);
    }

    /** The solvable system with every first coefficient 0, so no row gives the first pivot. */
    static double[][] noFirstPivot(int n) {
        double[][] system = solvable(n, SOLUTION);
        for (double[] row : system) {
            // A zero first column leaves the matrix singular, whatever the constants are.
            row[0] = 0;
        }
        return system;
    }

    static String[] answers(Screen screen, double[] solution) {
        String[] answers = new String[screen.names.length];
        for (int k = 0; k < answers.length; k++) {
            // There are two spaces after "=", so TWO with SOLUTION gives "x =  1.0" and "y =
            // -2.0".
            answers[k] = screen.names[k] + " =  " + solution[k];
        }
        return answers;
    }

    static String[] notSolvable(Screen screen) {
        String[] labels = new String[screen.names.length];
        for (int k = 0; k < labels.length; k++) {
            labels[k] = screen.names[k] + " = Not Solvable";
        }
        return labels;
    }
}

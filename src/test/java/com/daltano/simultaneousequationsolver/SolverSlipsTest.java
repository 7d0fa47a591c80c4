/*
 * Runs hard cases for the solver through solveBothWays, so each case must give the same labels
 * whether it is solved at once or after the ad.
 */
package com.daltano.simultaneousequationsolver;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolverSlipsTest extends ScreenTest {
    @Test
    public void aRepeatedRowIsNotSolvable() throws Exception {
        // The last row repeats the first, constants included, so the equations agree with each
        // other yet have no single solution.
        assertArrayEquals(notSolvable(FOUR), solveBothWays(FOUR, new double[][]{
                {1, 2, 3, 4, 10}, {2, 1, 0, 1, 4}, {0, 1, 1, 0, 2}, {1, 2, 3, 4, 10}}));
        assertArrayEquals(notSolvable(FIVE), solveBothWays(FIVE, new double[][]{
                {1, 2, 3, 4, 5, 15}, {2, 1, 0, 1, 0, 4}, {0, 1, 1, 0, 1, 3}, {1, 0, 2, 1, 1, 5},
                {1, 2, 3, 4, 5, 15}}));
    }

    @Test
    public void aNegativeOrTinyPivotAloneInItsColumnIsDividedBy() throws Exception {
        for (Screen screen : SCREENS) {
            for (double pivot : new double[]{-1, 0.000001}) {
                int n = screen.names.length;
                double[][] upper = new double[n][n];
                for (int row = 0; row < n; row++) {
                    for (int column = row; column < n; column++) {
                        // Ones fill the diagonal and everything above it, except the top-left
                        // pivot. Only row 0 has a nonzero first entry, so the pivot must be used
                        // as it is. For n = 2 and pivot -1, the system is {-1, 1, -3}, {0, 1, -2}.
                        upper[row][column] = row == 0 && column == 0 ? pivot : 1;
                    }
                }
                assertArrayEquals(answers(screen, SOLUTION), solveBothWays(screen, system(upper, SOLUTION)));
            }
        }
    }

    @Test
    public void aColumnWithNoPivotIsNotSolvable() throws Exception {
        for (Screen screen : SCREENS) {
            assertArrayEquals(notSolvable(screen), solveBothWays(screen, noFirstPivot(screen.names.length)));
        }
    }
}

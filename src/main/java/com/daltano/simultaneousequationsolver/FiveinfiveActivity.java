/*
 * Solves five linear equations in five unknowns typed into thirty text fields, with rewarded video
 * ads shown on a cadence read from a Firebase Realtime Database value. Each Equal press reads that
 * value once and bumps a press counter. It then either shows an ad, in which case onRewarded later
 * runs the solve, or solves at once. Both solve paths copy the fields into the augmented matrix A,
 * stop on a field with no number, and run Gaussian elimination with unit pivots and with ReOrder
 * for small pivots. Back substitution then leaves the unknowns in column 5, rounded to six
 * decimals for the five result views. The elimination state lives in shared fields (A, Q, I1,
 * MAXI, NM1, i, j) that ReOrder reads and writes, so ReOrder only works inside that loop; the
 * counter and the result texts are saved across recreation.
 */
package com.daltano.simultaneousequationsolver;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Implements the rewarded-ad listener itself, so the ad registered in onCreate reports its load,
 * playback and reward events to the callbacks of this activity.
 */
public class FiveinfiveActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Augmented matrix: each row holds five coefficients, with the right-hand side in column 5.
     * Elimination and back substitution overwrite it in place, so after a solve column 5 holds x1
     * to x5 in row order; every solve fills it again from the fields first.
     */
    public double[][] A = new double[5][6];
    /**
     * Raw text of the same cells in the same layout as A, used only for the no-number check before
     * parsing.
     */
    public String[][] G = new String[5][6];
    /** Field text that holds no number: empty, or a lone "-", "." or "-.". */
    static final String NO_NUMBER = "-?\\.?";
    /**
     * Column 5 of A copied out after back substitution; Res[0] is x1 and Res[4] is x5.
     */
    public double[] Res = new double[5];

    /**
     * Loop indexes shared by elimination and back substitution; ReOrder also steps j, and the
     * caller's next loop sets j again before it reads it.
     */
    public Integer i;
    public Integer j;
    /**
     * Number of unknowns, set to 5 at the start of each solve; NPLUS1 is the column count of A, so
     * NPLUS1 - 1 = 5 indexes the right-hand side.
     */
    public Integer N;
    /**
     * Current pivot row and column during elimination, running 0 to 3; ReOrder swaps rows against
     * it.
     */
    public Integer I1;
    public Integer NPLUS1;
    /**
     * N - 1 = 4 during elimination, both the step count and the bound of the lower-row loop; back
     * substitution counts it down to 0, so each solve must set it again.
     */
    public Integer NM1;
    /**
     * First column right of the pivot, I1 + 1; the rows below are updated from this column on.
     */
    public Integer M;
    /**
     * Rows below the pivot row: it starts at N and drops by one before each step, so it equals N -
     * 1 - I1, from 4 at I1 = 0 down to 1 at I1 = 3.
     */
    public Integer MAXI;

    /**
     * B, C, D and E each hold one intermediate result: a scaled pivot-row entry, an updated
     * lower-row entry, the last unknown, and an updated right-hand side in back substitution.
     */
    public double B;
    public double C;
    public double D;
    public double E;
    /**
     * Pivot of the current step; the pivot row is divided by it, which turns the pivot itself into
     * 1.
     */
    public double Q;
    /**
     * Multiplier: in elimination, the lower row's entry in the pivot column; in back substitution,
     * the unknown solved last.
     */
    public double W;
    /**
     * Solved values rounded to six decimals, kept in fields so onSaveInstanceState can store them.
     */
    public double x1;
    public double x2;
    public double x3;
    public double x4;
    public double x5;
    public double ah;
    /**
     * Swap temporary used by ReOrder.
     */
    public double TEST;
    /**
     * Count of Equal presses whose database read came back. Being a float makes counter/denom
     * divide with a fraction: with ints, 1/3 and 2/3 would both give 0 and every press would count
     * as an ad press.
     */
    public float counter;

    /**
     * Rewarded video ad, loaded in onCreate and requested again from the opened, started and
     * completed callbacks.
     */
    RewardedVideoAd mAd;
    Button button2;
    /**
     * Ad frequency read from the database as text; denom is its parsed value, and an ad is due on
     * every denom-th press.
     */
    public String deno;
    public Integer denom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which look views up in this layout.
        setContentView(R.layout.activity_fiveinfive);

        //This is to count how many times the button is clicked.
        counter = 0;

        // Kept as a field so the ad callbacks can enable the Equal button.
        button2=findViewById(R.id.button2);

        // The completion callback is empty, so nothing waits for the SDK to start and the ad
        // request below is made straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The listener is set before the first load, so the loaded and reward events of this ad
        // reach this activity.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        // Until this ad arrives isLoaded is false, and every Equal press solves without an ad.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());


        //Edit Textboxes for Initial Input
        EditText editTextNumber1 = (EditText) findViewById(R.id.editTextNumber1);
        EditText editTextNumber2 = (EditText) findViewById(R.id.editTextNumber2);
        EditText editTextNumber3 = (EditText) findViewById(R.id.editTextNumber3);
        EditText editTextNumber4 = (EditText) findViewById(R.id.editTextNumber4);
        EditText editTextNumber5 = (EditText) findViewById(R.id.editTextNumber5);
        EditText editTextNumber6 = (EditText) findViewById(R.id.editTextNumber6);
        EditText editTextNumber7 = (EditText) findViewById(R.id.editTextNumber7);
        EditText editTextNumber8 = (EditText) findViewById(R.id.editTextNumber8);
        EditText editTextNumber9 = (EditText) findViewById(R.id.editTextNumber9);
        EditText editTextNumber10 = (EditText) findViewById(R.id.editTextNumber10);
        EditText editTextNumber11 = (EditText) findViewById(R.id.editTextNumber11);
        EditText editTextNumber12 = (EditText) findViewById(R.id.editTextNumber12);
        EditText editTextNumber13 = (EditText) findViewById(R.id.editTextNumber13);
        EditText editTextNumber14 = (EditText) findViewById(R.id.editTextNumber14);
        EditText editTextNumber15 = (EditText) findViewById(R.id.editTextNumber15);
        EditText editTextNumber16 = (EditText) findViewById(R.id.editTextNumber16);
        EditText editTextNumber17 = (EditText) findViewById(R.id.editTextNumber17);
        EditText editTextNumber18 = (EditText) findViewById(R.id.editTextNumber18);
        EditText editTextNumber19 = (EditText) findViewById(R.id.editTextNumber19);
        EditText editTextNumber20 = (EditText) findViewById(R.id.editTextNumber20);
        EditText editTextNumber21 = (EditText) findViewById(R.id.editTextNumber21);
        EditText editTextNumber22 = (EditText) findViewById(R.id.editTextNumber22);
        EditText editTextNumber23 = (EditText) findViewById(R.id.editTextNumber23);
        EditText editTextNumber24 = (EditText) findViewById(R.id.editTextNumber24);
        EditText editTextNumber25 = (EditText) findViewById(R.id.editTextNumber25);
        EditText editTextNumber26 = (EditText) findViewById(R.id.editTextNumber26);
        EditText editTextNumber27 = (EditText) findViewById(R.id.editTextNumber27);
        EditText editTextNumber28 = (EditText) findViewById(R.id.editTextNumber28);
        EditText editTextNumber29 = (EditText) findViewById(R.id.editTextNumber29);
        EditText editTextNumber30 = (EditText) findViewById(R.id.editTextNumber30);


        //TextViews where values of Solution will be displayed.
        final TextView resultView1 = (TextView) findViewById(R.id.textView1);
        final TextView resultView2 = (TextView) findViewById(R.id.textView2);
        final TextView resultView3 = (TextView) findViewById(R.id.textView14);
        final TextView resultView4 = (TextView) findViewById(R.id.textView15);
        final TextView resultView5 = (TextView) findViewById(R.id.textView16);

        //Clear button.
        Button button = (Button) findViewById(R.id.button1);
        // Clear empties all thirty input fields but leaves the result views and the press counter
        // as they are.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                editTextNumber1.setText("");
                editTextNumber2.setText("");
                editTextNumber3.setText("");
                editTextNumber4.setText("");
                editTextNumber5.setText("");
                editTextNumber6.setText("");
                editTextNumber7.setText("");
                editTextNumber8.setText("");
                editTextNumber9.setText("");
                editTextNumber10.setText("");
                editTextNumber11.setText("");
                editTextNumber12.setText("");
                editTextNumber13.setText("");
                editTextNumber14.setText("");
                editTextNumber15.setText("");
                editTextNumber16.setText("");
                editTextNumber17.setText("");
                editTextNumber18.setText("");
                editTextNumber19.setText("");
                editTextNumber20.setText("");
                editTextNumber21.setText("");
                editTextNumber22.setText("");
                editTextNumber23.setText("");
                editTextNumber24.setText("");
                editTextNumber25.setText("");
                editTextNumber26.setText("");
                editTextNumber27.setText("");
                editTextNumber28.setText("");
                editTextNumber29.setText("");
                editTextNumber30.setText("");

            }
        });

        //Equal Button
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The frequency is read again on each press, so a change in the database applies
                // from the next press; nothing is solved until the read returns.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                // The listener is dropped after it first fires, so each press counts and solves
                // once.
                reference.child("Freqofads").addListenerForSingleValueEvent(new ValueEventListener() {
                    // Firebase delivers this on the main thread, so the views and dialog below can
                    // be touched directly.
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        // A whole number stored under Freqofads/adfreq1 comes back as a Long, and
                        // String.valueOf gives its digits for parseInt, e.g. "3".
                        deno = String.valueOf(snapshot.child("adfreq1").getValue());
                        denom = Integer.parseInt(deno);
                        // The counter rises before the test, so the first press counts as 1: with
                        // a frequency of 3, presses 3, 6 and 9 are the ad presses.
                        counter=counter+1;

                        // ah is the gap between counter/denom and its nearest whole number, and it
                        // is 0 when counter is a multiple of denom. With denom 3, press 1 gives
                        // 0.333 - 0, press 2 gives 0.667 - 1 = -0.333, and press 3 gives 1 - 1 =
                        // 0. A denom of 1 makes every press 0; with a denom of 0 the quotient is
                        // infinite and ah is never 0.
                        ah = (counter/denom) - Math.round(counter/denom);


                        //This shows rewarded ads.
                        if(mAd.isLoaded() && ah == 0) {
                            mAd.show();
                        }else {

                            //Edit Textboxes for Initial Input
                            EditText editTextNumber1 = (EditText) findViewById(R.id.editTextNumber1);
                            EditText editTextNumber2 = (EditText) findViewById(R.id.editTextNumber2);
                            EditText editTextNumber3 = (EditText) findViewById(R.id.editTextNumber3);
                            EditText editTextNumber4 = (EditText) findViewById(R.id.editTextNumber4);
                            EditText editTextNumber5 = (EditText) findViewById(R.id.editTextNumber5);
                            EditText editTextNumber6 = (EditText) findViewById(R.id.editTextNumber6);
                            EditText editTextNumber7 = (EditText) findViewById(R.id.editTextNumber7);
                            EditText editTextNumber8 = (EditText) findViewById(R.id.editTextNumber8);
                            EditText editTextNumber9 = (EditText) findViewById(R.id.editTextNumber9);
                            EditText editTextNumber10 = (EditText) findViewById(R.id.editTextNumber10);
                            EditText editTextNumber11 = (EditText) findViewById(R.id.editTextNumber11);
                            EditText editTextNumber12 = (EditText) findViewById(R.id.editTextNumber12);
                            EditText editTextNumber13 = (EditText) findViewById(R.id.editTextNumber13);
                            EditText editTextNumber14 = (EditText) findViewById(R.id.editTextNumber14);
                            EditText editTextNumber15 = (EditText) findViewById(R.id.editTextNumber15);
                            EditText editTextNumber16 = (EditText) findViewById(R.id.editTextNumber16);
                            EditText editTextNumber17 = (EditText) findViewById(R.id.editTextNumber17);
                            EditText editTextNumber18 = (EditText) findViewById(R.id.editTextNumber18);
                            EditText editTextNumber19 = (EditText) findViewById(R.id.editTextNumber19);
                            EditText editTextNumber20 = (EditText) findViewById(R.id.editTextNumber20);
                            EditText editTextNumber21 = (EditText) findViewById(R.id.editTextNumber21);
                            EditText editTextNumber22 = (EditText) findViewById(R.id.editTextNumber22);
                            EditText editTextNumber23 = (EditText) findViewById(R.id.editTextNumber23);
                            EditText editTextNumber24 = (EditText) findViewById(R.id.editTextNumber24);
                            EditText editTextNumber25 = (EditText) findViewById(R.id.editTextNumber25);
                            EditText editTextNumber26 = (EditText) findViewById(R.id.editTextNumber26);
                            EditText editTextNumber27 = (EditText) findViewById(R.id.editTextNumber27);
                            EditText editTextNumber28 = (EditText) findViewById(R.id.editTextNumber28);
                            EditText editTextNumber29 = (EditText) findViewById(R.id.editTextNumber29);
                            EditText editTextNumber30 = (EditText) findViewById(R.id.editTextNumber30);


                            //TextViews where values of Solution will be displayed.
                            final TextView resultView1 = (TextView) findViewById(R.id.textView1);
                            final TextView resultView2 = (TextView) findViewById(R.id.textView2);
                            final TextView resultView3 = (TextView) findViewById(R.id.textView14);
                            final TextView resultView4 = (TextView) findViewById(R.id.textView15);
                            final TextView resultView5 = (TextView) findViewById(R.id.textView16);

                            // Set on every solve, since the indexing of A below goes through N and
                            // NPLUS1.
                            N = 5;
                            NPLUS1 = N + 1;


                            //Matrix Augment into an Array
                            G[0][0] = editTextNumber1.getText().toString();
                            // The fields are not numbered in row order: row 0 takes fields 1, 2,
                            // 3, 7, 13 and 21, the last being its right-hand side.
                            G[0][1] = editTextNumber2.getText().toString();
                            G[0][2] = editTextNumber3.getText().toString();
                            G[0][3] = editTextNumber7.getText().toString();
                            G[0][4] = editTextNumber13.getText().toString();
                            G[0][5] = editTextNumber21.getText().toString();

                            // The parse into A below repeats this field-to-cell mapping. The two
                            // must stay the same, or the check would test different fields from
                            // the ones parsed.
                            G[1][0] = editTextNumber4.getText().toString();
                            G[1][1] = editTextNumber5.getText().toString();
                            G[1][2] = editTextNumber6.getText().toString();
                            G[1][3] = editTextNumber8.getText().toString();
                            G[1][4] = editTextNumber14.getText().toString();
                            G[1][5] = editTextNumber22.getText().toString();

                            G[2][0] = editTextNumber9.getText().toString();
                            G[2][1] = editTextNumber10.getText().toString();
                            G[2][2] = editTextNumber11.getText().toString();
                            G[2][3] = editTextNumber12.getText().toString();
                            G[2][4] = editTextNumber15.getText().toString();
                            G[2][5] = editTextNumber23.getText().toString();

                            G[3][0] = editTextNumber16.getText().toString();
                            G[3][1] = editTextNumber17.getText().toString();
                            G[3][2] = editTextNumber18.getText().toString();
                            G[3][3] = editTextNumber19.getText().toString();
                            G[3][4] = editTextNumber20.getText().toString();
                            G[3][5] = editTextNumber24.getText().toString();

                            G[4][0] = editTextNumber25.getText().toString();
                            G[4][1] = editTextNumber26.getText().toString();
                            G[4][2] = editTextNumber27.getText().toString();
                            G[4][3] = editTextNumber28.getText().toString();
                            G[4][4] = editTextNumber29.getText().toString();
                            G[4][5] = editTextNumber30.getText().toString();





                            // Empty text, or a lone "-" or "." that Double.parseDouble can't
                            // read, is rejected here.
                            if (G[0][0].matches(NO_NUMBER) || G[0][1].matches(NO_NUMBER) || G[0][2].matches(NO_NUMBER) || G[0][3].matches(NO_NUMBER) || G[0][4].matches(NO_NUMBER) || G[0][5].matches(NO_NUMBER) || G[1][0].matches(NO_NUMBER) || G[1][1].matches(NO_NUMBER) || G[1][2].matches(NO_NUMBER) || G[1][3].matches(NO_NUMBER) || G[1][4].matches(NO_NUMBER) || G[1][5].matches(NO_NUMBER) || G[2][0].matches(NO_NUMBER) || G[2][1].matches(NO_NUMBER) || G[2][2].matches(NO_NUMBER) || G[2][3].matches(NO_NUMBER) || G[2][4].matches(NO_NUMBER) || G[2][5].matches(NO_NUMBER) || G[3][0].matches(NO_NUMBER) || G[3][1].matches(NO_NUMBER) || G[3][2].matches(NO_NUMBER) || G[3][3].matches(NO_NUMBER) || G[3][4].matches(NO_NUMBER) || G[3][5].matches(NO_NUMBER) || G[4][0].matches(NO_NUMBER) || G[4][1].matches(NO_NUMBER) || G[4][2].matches(NO_NUMBER) || G[4][3].matches(NO_NUMBER) || G[4][4].matches(NO_NUMBER) || G[4][5].matches(NO_NUMBER)) {

                                // Shows the message and ends this press without a result; the
                                // counter has already risen, so a press with a blank still moves
                                // the ad cadence on.
                                AlertDialog.Builder builder = new AlertDialog.Builder(FiveinfiveActivity.this);

                                // Not cancelable: back and outside taps leave it open, and only OK
                                // closes it.
                                builder.setCancelable(false);

                                builder.setTitle(Html.fromHtml("<font color='#509324'>Incomplete input</font>"));

                                builder.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");

                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }

                                });

                                builder.show();

                            }else {

                                //Matrix Augment into an Array
                                A[0][0] = Double.parseDouble(editTextNumber1.getText().toString());
                                // Reads the field text again in the same cell order as G; the
                                // check above has ruled out empty text and a lone sign or point.
                                A[0][1] = Double.parseDouble(editTextNumber2.getText().toString());
                                A[0][2] = Double.parseDouble(editTextNumber3.getText().toString());
                                A[0][3] = Double.parseDouble(editTextNumber7.getText().toString());
                                A[0][4] = Double.parseDouble(editTextNumber13.getText().toString());
                                A[0][5] = Double.parseDouble(editTextNumber21.getText().toString());

                                A[1][0] = Double.parseDouble(editTextNumber4.getText().toString());
                                A[1][1] = Double.parseDouble(editTextNumber5.getText().toString());
                                A[1][2] = Double.parseDouble(editTextNumber6.getText().toString());
                                A[1][3] = Double.parseDouble(editTextNumber8.getText().toString());
                                A[1][4] = Double.parseDouble(editTextNumber14.getText().toString());
                                A[1][5] = Double.parseDouble(editTextNumber22.getText().toString());

                                A[2][0] = Double.parseDouble(editTextNumber9.getText().toString());
                                A[2][1] = Double.parseDouble(editTextNumber10.getText().toString());
                                A[2][2] = Double.parseDouble(editTextNumber11.getText().toString());
                                A[2][3] = Double.parseDouble(editTextNumber12.getText().toString());
                                A[2][4] = Double.parseDouble(editTextNumber15.getText().toString());
                                A[2][5] = Double.parseDouble(editTextNumber23.getText().toString());

                                A[3][0] = Double.parseDouble(editTextNumber16.getText().toString());
                                A[3][1] = Double.parseDouble(editTextNumber17.getText().toString());
                                A[3][2] = Double.parseDouble(editTextNumber18.getText().toString());
                                A[3][3] = Double.parseDouble(editTextNumber19.getText().toString());
                                A[3][4] = Double.parseDouble(editTextNumber20.getText().toString());
                                A[3][5] = Double.parseDouble(editTextNumber24.getText().toString());

                                A[4][0] = Double.parseDouble(editTextNumber25.getText().toString());
                                A[4][1] = Double.parseDouble(editTextNumber26.getText().toString());
                                A[4][2] = Double.parseDouble(editTextNumber27.getText().toString());
                                A[4][3] = Double.parseDouble(editTextNumber28.getText().toString());
                                A[4][4] = Double.parseDouble(editTextNumber29.getText().toString());
                                A[4][5] = Double.parseDouble(editTextNumber30.getText().toString());


                                //This is a GAUSS CALCULATION
                                NM1 = N - 1;
                                // Set to N because it drops by one before its first use, so the
                                // first step sees 4 rows below row 0.
                                MAXI = N;
                                // The pivot rows are 0 to 3; the last row has no rows below it to
                                // clear, so it is handled after the loop.
                                I1 = 0;


                                // Each pass makes A[I1][I1] equal to 1 and subtracts the pivot row
                                // from each lower row, so that their column I1 counts as zero.
                                // Those lower entries are never written back, since no later step
                                // reads below the diagonal.
                                while (I1 < NM1) {
                                    // Drops before the pivot is read, so ReOrder sees N - 1 - I1
                                    // rows below the pivot.
                                    MAXI = MAXI - 1;
                                    Q = A[I1][I1];
                                    // A pivot below 0.00001 in size goes to ReOrder. ReOrder leaves
                                    // the new pivot in the field Q, and the division below uses
                                    // that value; a Q of 0 means ReOrder found none.
                                    if (Q == 0 || Math.abs(Q) < 0.00001) {
                                        ReOrder();
                                        // ReOrder has already written Not Solvable to all five
                                        // views; this return ends only the listener callback.
                                        if (Q == 0) {
                                            return;
                                        }
                                    }

                                    M = I1 + 1;

                                    // Scales the pivot row from column I1 (M - 1) through the
                                    // right-hand side, so the pivot becomes Q/Q = 1. For example,
                                    // a row 2, 4, 6 with Q = 2 becomes 1, 2, 3.
                                    for (j = M - 1; j < NPLUS1; j++) {
                                        B = A[I1][j] / Q;
                                        A[I1][j] = B;
                                    }

                                    // Must run after the scaling, because subtracting W times the
                                    // pivot row clears the pivot column only when the pivot is 1.
                                    // For example, a lower row 4, 1 under a pivot row 1, 2 gets W
                                    // = 4, and its second entry becomes 1 - 4·2 = -7.
                                    for (i = I1; i < NM1; i++) {
                                        // Read once per row before the inner loop; the inner loop
                                        // starts at M, so this column of the lower row is never
                                        // rewritten.
                                        W = A[i + 1][I1];
                                        for (j = M; j < NPLUS1; j++) {
                                            C = A[i + 1][j] - (W * A[I1][j]);
                                            A[i + 1][j] = C;
                                        }
                                    }

                                    I1 = I1 + 1;

                                }

                                // Only the last pivot is checked here, and only for exact 0. The
                                // 0.00001 test and the row swaps apply only to rows 0 to 3, so a
                                // tiny nonzero A[4][4] goes on to the division below.
                                if (A[N - 1][N - 1] == 0) {
                                    resultView1.setText("x1 = Not Solvable");
                                    resultView2.setText("x2 = Not Solvable");
                                    resultView3.setText("x3 = Not Solvable");
                                    resultView4.setText("x4 = Not Solvable");
                                    resultView5.setText("x5 = Not Solvable");
                                    return;
                                }

                                // x5 is the right-hand side over A[4][4]. It is stored back in
                                // column 5, so back substitution reads every unknown from the same
                                // column.
                                D = (A[N - 1][NPLUS1 - 1]) / A[N - 1][N - 1];
                                A[N - 1][NPLUS1 - 1] = D;

                                // Back substitution
                                j = N - 1;
                                // Each pass takes the unknown just solved and subtracts it, times
                                // its column j, from the right-hand side of every row above. Rows
                                // 0 to 3 have a 1 on the diagonal, so a row's right-hand side
                                // becomes its unknown once every column to its right is removed.
                                // Pass k = 2 applies x5 to rows 3, 2, 1 and 0; k = 3 applies x4 to
                                // rows 2, 1 and 0; the last pass applies x2 to row 0.
                                for (int k = 2; k < N + 1; k++) {
                                    // i - 1 is the row solved last (row 4 when k = 2), and i - 2
                                    // is the first row above it; i drops by one per inner step
                                    // until row 0 is reached.
                                    i = N - k + 2;
                                    W = A[i - 1][NPLUS1 - 1];
                                    // NM1 is the number of rows above the solved one: 4 on the
                                    // first pass, then 3, 2 and 1.
                                    for (int ii = 0; ii < NM1; ii++) {
                                        E = A[i - 2][NPLUS1 - 1] - (W * A[i - 2][j]);
                                        A[i - 2][NPLUS1 - 1] = E;
                                        i = i - 1;
                                    }

                                    // Moves one column left to the next unknown, which sits in the
                                    // row just finished.
                                    j = j - 1;
                                    NM1 = NM1 - 1;

                                }


                                // Column 5 now holds x1 to x5 in row order.
                                for (int row = 0; row < N; row++) {
                                    Res[row] = A[row][NPLUS1 - 1];
                                }

                                // Rounds to six decimals: 0.3333333333 × 1000000 = 333333.33,
                                // which rounds to 333333, and dividing gives 0.333333.
                                x1 = Math.round(Res[0] * 1000000) / 1000000.0;
                                x2 = Math.round(Res[1] * 1000000) / 1000000.0;
                                x3 = Math.round(Res[2] * 1000000) / 1000000.0;
                                x4 = Math.round(Res[3] * 1000000) / 1000000.0;
                                x5 = Math.round(Res[4] * 1000000) / 1000000.0;


                                // The text of these five views is the only output;
                                // onSaveInstanceState stores it as shown.
                                resultView1.setText("x1 =  " + x1);
                                resultView2.setText("x2 =  " + x2);
                                resultView3.setText("x3 =  " + x3);
                                resultView4.setText("x4 =  " + x4);
                                resultView5.setText("x5 =  " + x5);
                            }
                        }

                    }

                    // A failed or denied read does nothing: the counter does not rise, and neither
                    // an ad nor a solve follows.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
        });

    }

    /**
     * Enables Equal once an ad is ready to show.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        button2.setEnabled(true);

    }

    /**
     * Requests the next ad as soon as this one opens, so one can be ready by the next ad press.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    /**
     * Asks for another ad again when playback starts.
     */
    @Override
    public void onRewardedVideoStarted() {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

    }

    /**
     * Closing does nothing here; the solve of an ad press runs only from onRewarded.
     */
    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Runs the same read, check and solve as the no-ad branch of the Equal handler, on the field
     * text as it is when the reward arrives. The two copies must be changed together; a return
     * here ends only this callback.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        //Edit Textboxes for Initial Input
        EditText editTextNumber1 = (EditText) findViewById(R.id.editTextNumber1);
        EditText editTextNumber2 = (EditText) findViewById(R.id.editTextNumber2);
        EditText editTextNumber3 = (EditText) findViewById(R.id.editTextNumber3);
        EditText editTextNumber4 = (EditText) findViewById(R.id.editTextNumber4);
        EditText editTextNumber5 = (EditText) findViewById(R.id.editTextNumber5);
        EditText editTextNumber6 = (EditText) findViewById(R.id.editTextNumber6);
        EditText editTextNumber7 = (EditText) findViewById(R.id.editTextNumber7);
        EditText editTextNumber8 = (EditText) findViewById(R.id.editTextNumber8);
        EditText editTextNumber9 = (EditText) findViewById(R.id.editTextNumber9);
        EditText editTextNumber10 = (EditText) findViewById(R.id.editTextNumber10);
        EditText editTextNumber11 = (EditText) findViewById(R.id.editTextNumber11);
        EditText editTextNumber12 = (EditText) findViewById(R.id.editTextNumber12);
        EditText editTextNumber13 = (EditText) findViewById(R.id.editTextNumber13);
        EditText editTextNumber14 = (EditText) findViewById(R.id.editTextNumber14);
        EditText editTextNumber15 = (EditText) findViewById(R.id.editTextNumber15);
        EditText editTextNumber16 = (EditText) findViewById(R.id.editTextNumber16);
        EditText editTextNumber17 = (EditText) findViewById(R.id.editTextNumber17);
        EditText editTextNumber18 = (EditText) findViewById(R.id.editTextNumber18);
        EditText editTextNumber19 = (EditText) findViewById(R.id.editTextNumber19);
        EditText editTextNumber20 = (EditText) findViewById(R.id.editTextNumber20);
        EditText editTextNumber21 = (EditText) findViewById(R.id.editTextNumber21);
        EditText editTextNumber22 = (EditText) findViewById(R.id.editTextNumber22);
        EditText editTextNumber23 = (EditText) findViewById(R.id.editTextNumber23);
        EditText editTextNumber24 = (EditText) findViewById(R.id.editTextNumber24);
        EditText editTextNumber25 = (EditText) findViewById(R.id.editTextNumber25);
        EditText editTextNumber26 = (EditText) findViewById(R.id.editTextNumber26);
        EditText editTextNumber27 = (EditText) findViewById(R.id.editTextNumber27);
        EditText editTextNumber28 = (EditText) findViewById(R.id.editTextNumber28);
        EditText editTextNumber29 = (EditText) findViewById(R.id.editTextNumber29);
        EditText editTextNumber30 = (EditText) findViewById(R.id.editTextNumber30);


        //TextViews where values of Solution will be displayed.
        final TextView resultView1 = (TextView) findViewById(R.id.textView1);
        final TextView resultView2 = (TextView) findViewById(R.id.textView2);
        final TextView resultView3 = (TextView) findViewById(R.id.textView14);
        final TextView resultView4 = (TextView) findViewById(R.id.textView15);
        final TextView resultView5 = (TextView) findViewById(R.id.textView16);

        // Set again here because this solve can run without the Equal path having run first.
        N = 5;
        NPLUS1 = N + 1;

        //Matrix Augment into an Array
        G[0][0] = editTextNumber1.getText().toString();
        G[0][1] = editTextNumber2.getText().toString();
        G[0][2] = editTextNumber3.getText().toString();
        G[0][3] = editTextNumber7.getText().toString();
        G[0][4] = editTextNumber13.getText().toString();
        G[0][5] = editTextNumber21.getText().toString();

        G[1][0] = editTextNumber4.getText().toString();
        G[1][1] = editTextNumber5.getText().toString();
        G[1][2] = editTextNumber6.getText().toString();
        G[1][3] = editTextNumber8.getText().toString();
        G[1][4] = editTextNumber14.getText().toString();
        G[1][5] = editTextNumber22.getText().toString();

        G[2][0] = editTextNumber9.getText().toString();
        G[2][1] = editTextNumber10.getText().toString();
        G[2][2] = editTextNumber11.getText().toString();
        G[2][3] = editTextNumber12.getText().toString();
        G[2][4] = editTextNumber15.getText().toString();
        G[2][5] = editTextNumber23.getText().toString();

        G[3][0] = editTextNumber16.getText().toString();
        G[3][1] = editTextNumber17.getText().toString();
        G[3][2] = editTextNumber18.getText().toString();
        G[3][3] = editTextNumber19.getText().toString();
        G[3][4] = editTextNumber20.getText().toString();
        G[3][5] = editTextNumber24.getText().toString();

        G[4][0] = editTextNumber25.getText().toString();
        G[4][1] = editTextNumber26.getText().toString();
        G[4][2] = editTextNumber27.getText().toString();
        G[4][3] = editTextNumber28.getText().toString();
        G[4][4] = editTextNumber29.getText().toString();
        G[4][5] = editTextNumber30.getText().toString();

        // The same four no-number forms are rejected here, so a press with a blank shows this
        // dialog after the ad and gives no result.
        if (G[0][0].matches(NO_NUMBER) || G[0][1].matches(NO_NUMBER) || G[0][2].matches(NO_NUMBER) || G[0][3].matches(NO_NUMBER) || G[0][4].matches(NO_NUMBER) || G[0][5].matches(NO_NUMBER) || G[1][0].matches(NO_NUMBER) || G[1][1].matches(NO_NUMBER) || G[1][2].matches(NO_NUMBER) || G[1][3].matches(NO_NUMBER) || G[1][4].matches(NO_NUMBER) || G[1][5].matches(NO_NUMBER) || G[2][0].matches(NO_NUMBER) || G[2][1].matches(NO_NUMBER) || G[2][2].matches(NO_NUMBER) || G[2][3].matches(NO_NUMBER) || G[2][4].matches(NO_NUMBER) || G[2][5].matches(NO_NUMBER) || G[3][0].matches(NO_NUMBER) || G[3][1].matches(NO_NUMBER) || G[3][2].matches(NO_NUMBER) || G[3][3].matches(NO_NUMBER) || G[3][4].matches(NO_NUMBER) || G[3][5].matches(NO_NUMBER) || G[4][0].matches(NO_NUMBER) || G[4][1].matches(NO_NUMBER) || G[4][2].matches(NO_NUMBER) || G[4][3].matches(NO_NUMBER) || G[4][4].matches(NO_NUMBER) || G[4][5].matches(NO_NUMBER)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(FiveinfiveActivity.this);

            builder.setCancelable(false);

            builder.setTitle(Html.fromHtml("<font color='#509324'>Incomplete input</font>"));

            builder.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }

            });

            builder.show();

        }else{

            //Matrix Augment into an Array
            A[0][0] = Double.parseDouble(editTextNumber1.getText().toString());
            A[0][1] = Double.parseDouble(editTextNumber2.getText().toString());
            A[0][2] = Double.parseDouble(editTextNumber3.getText().toString());
            A[0][3] = Double.parseDouble(editTextNumber7.getText().toString());
            A[0][4] = Double.parseDouble(editTextNumber13.getText().toString());
            A[0][5] = Double.parseDouble(editTextNumber21.getText().toString());

            A[1][0] = Double.parseDouble(editTextNumber4.getText().toString());
            A[1][1] = Double.parseDouble(editTextNumber5.getText().toString());
            A[1][2] = Double.parseDouble(editTextNumber6.getText().toString());
            A[1][3] = Double.parseDouble(editTextNumber8.getText().toString());
            A[1][4] = Double.parseDouble(editTextNumber14.getText().toString());
            A[1][5] = Double.parseDouble(editTextNumber22.getText().toString());

            A[2][0] = Double.parseDouble(editTextNumber9.getText().toString());
            A[2][1] = Double.parseDouble(editTextNumber10.getText().toString());
            A[2][2] = Double.parseDouble(editTextNumber11.getText().toString());
            A[2][3] = Double.parseDouble(editTextNumber12.getText().toString());
            A[2][4] = Double.parseDouble(editTextNumber15.getText().toString());
            A[2][5] = Double.parseDouble(editTextNumber23.getText().toString());

            A[3][0] = Double.parseDouble(editTextNumber16.getText().toString());
            A[3][1] = Double.parseDouble(editTextNumber17.getText().toString());
            A[3][2] = Double.parseDouble(editTextNumber18.getText().toString());
            A[3][3] = Double.parseDouble(editTextNumber19.getText().toString());
            A[3][4] = Double.parseDouble(editTextNumber20.getText().toString());
            A[3][5] = Double.parseDouble(editTextNumber24.getText().toString());

            A[4][0] = Double.parseDouble(editTextNumber25.getText().toString());
            A[4][1] = Double.parseDouble(editTextNumber26.getText().toString());
            A[4][2] = Double.parseDouble(editTextNumber27.getText().toString());
            A[4][3] = Double.parseDouble(editTextNumber28.getText().toString());
            A[4][4] = Double.parseDouble(editTextNumber29.getText().toString());
            A[4][5] = Double.parseDouble(editTextNumber30.getText().toString());


            //This is a GAUSS CALCULATION
            NM1 = N - 1;
            MAXI = N;

            I1 = 0;

            // From here on the steps match the Equal path: unit pivots, ReOrder on a small pivot,
            // the exact-0 test on A[4][4], back substitution and six-decimal rounding.
            while (I1 < NM1) {
                MAXI = MAXI - 1;
                Q = A[I1][I1];
                if (Q == 0 || Math.abs(Q) < 0.00001) {
                    ReOrder();
                    // Q is 0 only when ReOrder found 0 in every row's pivot column and has already
                    // written Not Solvable.
                    if (Q == 0) {
                        return;
                    }
                }

                M = I1 + 1;

                for (j = M - 1; j < NPLUS1; j++) {
                    B = A[I1][j] / Q;
                    A[I1][j] = B;
                }

                for (i = I1; i < NM1; i++) {
                    W = A[i + 1][I1];
                    for (j = M; j < NPLUS1; j++) {
                        C = A[i + 1][j] - (W * A[I1][j]);
                        A[i + 1][j] = C;
                    }

                }

                I1 = I1 + 1;

            }


            // Only the last pivot is tested for exact 0 here, as on the Equal path.
            if (A[N - 1][N - 1] == 0) {
                resultView1.setText("x1 = Not Solvable");
                resultView2.setText("x2 = Not Solvable");
                resultView3.setText("x3 = Not Solvable");
                resultView4.setText("x4 = Not Solvable");
                resultView5.setText("x5 = Not Solvable");
                return;

            }

            // The last unknown goes into column 5 of row 4, where back substitution reads it as
            // its first W.
            D = (A[N - 1][NPLUS1 - 1]) / A[N - 1][N - 1];
            A[N - 1][NPLUS1 - 1] = D;

            // Back substitution
            j = N - 1;
            // Rows 3 to 0 are cleared of x5, then rows 2 to 0 of x4, down to row 0 of x2; NM1
            // shrinks from 4 to 0 along the way.
            for (int k = 2; k < N + 1; k++) {
                i = N - k + 2;
                W = A[i - 1][NPLUS1 - 1];
                for (int ii = 0; ii < NM1; ii++) {
                    E = A[i - 2][NPLUS1 - 1] - (W * A[i - 2][j]);
                    A[i - 2][NPLUS1 - 1] = E;
                    i = i - 1;

                }

                j = j - 1;
                NM1 = NM1 - 1;

            }


            for (int row = 0; row < N; row++) {
                Res[row] = A[row][NPLUS1 - 1];
            }

            // Six-decimal rounding as on the Equal path: 2.00000049 × 1000000 rounds to 2000000
            // and shows as 2.0.
            x1 = Math.round(Res[0] * 1000000) / 1000000.0;
            x2 = Math.round(Res[1] * 1000000) / 1000000.0;
            x3 = Math.round(Res[2] * 1000000) / 1000000.0;
            x4 = Math.round(Res[3] * 1000000) / 1000000.0;
            x5 = Math.round(Res[4] * 1000000) / 1000000.0;


            resultView1.setText("x1 =  " + x1);
            resultView2.setText("x2 =  " + x2);
            resultView3.setText("x3 =  " + x3);
            resultView4.setText("x4 =  " + x4);
            resultView5.setText("x5 =  " + x5);
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load requests no new ad here; while no ad is loaded, Equal presses solve directly.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * After a full viewing, Equal is enabled and the next ad is requested.
     */
    @Override
    public void onRewardedVideoCompleted() {
        button2.setEnabled(true);
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }


    /**
     * Called when the pivot A[I1][I1] is below 0.00001 in size. Swaps row I1 in turn with each row
     * below it, I1+1 through I1+MAXI, until the pivot is nonzero, and leaves that pivot in Q. Each
     * swap starts from the already swapped rows, so the rows rotate. After two swaps, row I1 holds
     * the original row I1+2 and row I1+2 holds the original row I1+1. A last swap with row I1+1
     * brings the original row back, so its pivot, however small, is kept when no row below has one.
     */
    private void ReOrder(){

        //This is to make this function see all TextViews.

        final TextView resultView1 = (TextView) findViewById(R.id.textView1);
        final TextView resultView2 = (TextView) findViewById(R.id.textView2);
        final TextView resultView3 = (TextView) findViewById(R.id.textView14);
        final TextView resultView4 = (TextView) findViewById(R.id.textView15);
        final TextView resultView5 = (TextView) findViewById(R.id.textView16);

        // With MAXI = N-1-I1, swapRow reaches the last row and goes no further. Only
        // columns from I1 on are swapped; columns to the left are not read by later steps.
        for (int k = 1; k < MAXI +2 ; k++){
            // With I1 = 0 and MAXI = 4, swapRow runs 1, 2, 3 and 4, and then 4 % 4 = 0 gives 1
            // again.
            int swapRow = I1+(k-1)%MAXI+1;
            // Uses the shared field j; only columns I1 to 5 change places.
            for (j = I1; j < NPLUS1; j++){
                TEST = A[I1][j];
                A[I1][j] = A[swapRow][j];
                A[swapRow][j] = TEST;
            }

            Q = A[I1][I1];
            // Stops on any nonzero pivot, even a negative or tiny one, unlike the caller's 0.00001
            // test.
            if (Q != 0){
                // The caller then scales the swapped row by this Q.
                return;
            }
        }

        // Reached only when row I1 and every row below have 0 in the pivot column; Q is then 0.
        resultView1.setText("x1 = Not Solvable");
        resultView2.setText("x2 = Not Solvable");
        resultView3.setText("x3 = Not Solvable");
        resultView4.setText("x4 = Not Solvable");
        resultView5.setText("x5 = Not Solvable");

    }

    /**
     * Saves the counter, so the ad cadence carries over a recreation such as a rotation, along
     * with the solved values and the five result texts.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // ah is saved too, though each press computes it afresh before using it.
        outState.putFloat("counter", counter);
        outState.putDouble("x1", x1);
        outState.putDouble("x2", x2);
        outState.putDouble("x3", x3);
        outState.putDouble("x4", x4);
        outState.putDouble("x5", x5);
        outState.putDouble("ah", ah);
        // The label text is kept as shown, so a Not Solvable result comes back as it was.
        outState.putCharSequence("textView1", ((TextView) findViewById(R.id.textView1)).getText());
        outState.putCharSequence("textView2", ((TextView) findViewById(R.id.textView2)).getText());
        outState.putCharSequence("textView14", ((TextView) findViewById(R.id.textView14)).getText());
        outState.putCharSequence("textView15", ((TextView) findViewById(R.id.textView15)).getText());
        outState.putCharSequence("textView16", ((TextView) findViewById(R.id.textView16)).getText());
    }

    /**
     * Runs after onCreate has reset the counter to 0 and found the views, so the saved values
     * replace that reset.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        //TextViews where values of Solution will be displayed.
        final TextView resultView1 = (TextView) findViewById(R.id.textView1);
        final TextView resultView2 = (TextView) findViewById(R.id.textView2);
        final TextView resultView3 = (TextView) findViewById(R.id.textView14);
        final TextView resultView4 = (TextView) findViewById(R.id.textView15);
        final TextView resultView5 = (TextView) findViewById(R.id.textView16);




        // The views get back their saved text, which is blank when no solve has run.
        if (savedInstanceState != null) {

            // Read with the same keys and types as onSaveInstanceState wrote; Bundle returns 0 for
            // a missing key.
            counter = savedInstanceState.getFloat("counter");
            x1 = savedInstanceState.getDouble("x1");
            x2 = savedInstanceState.getDouble("x2");
            x3 = savedInstanceState.getDouble("x3");
            x4 = savedInstanceState.getDouble("x4");
            x5 = savedInstanceState.getDouble("x5");
            ah = savedInstanceState.getDouble("ah");

            // Sets back the exact text shown before, whether a number or Not Solvable.
            resultView1.setText(savedInstanceState.getCharSequence("textView1"));
            resultView2.setText(savedInstanceState.getCharSequence("textView2"));
            resultView3.setText(savedInstanceState.getCharSequence("textView14"));
            resultView4.setText(savedInstanceState.getCharSequence("textView15"));
            resultView5.setText(savedInstanceState.getCharSequence("textView16"));
        }

    }
}

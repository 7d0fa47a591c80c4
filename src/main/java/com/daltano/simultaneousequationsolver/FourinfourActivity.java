/*
 * Solves four linear equations in four unknowns typed into twenty fields, using Gaussian
 * elimination on a 4 by 5 augmented matrix and then back substitution, and shows x1 to x4 rounded
 * to six decimals. A solve click first reads an ad frequency from the Firebase Realtime Database
 * and bumps a counter. When the counter is a multiple of that frequency and a rewarded video is
 * loaded, the click shows the ad and leaves the solve to onRewarded; otherwise it solves at once.
 * Both solve paths share the matrix and index fields with ReOrder, which swaps rows when a pivot
 * is zero or tiny.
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
 * The activity is its own rewarded-video listener: the ad callbacks turn the solve button on,
 * request the next ad and, on reward, run the solve that a click deferred.
 */
public class FourinfourActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Kept as a field so the ad callbacks can enable it again.
     */
    Button button2;
    /**
     * Counts solve clicks whose database read came back, and is saved across recreation; as a
     * float it makes counter / denom a floating division rather than an integer one.
     */
    public float counter;
    RewardedVideoAd mAd;
    /**
     * Ad frequency parsed from deno, read fresh on every click.
     */
    public Integer denom;
    public String deno;
    /**
     * Holds one cell while ReOrder swaps two rows.
     */
    public double TEST;
    /**
     * Difference between counter / denom and its nearest whole number; exactly 0 marks a click on
     * which an ad is due.
     */
    public double ah;
    /**
     * Solutions rounded to six decimals, as shown in the labels and as saved in the instance
     * state.
     */
    public double x1;
    public double x2;
    public double x3;
    public double x4;
    /**
     * Rows below the current pivot row during elimination, 3, 2, then 1 as I1 goes 0, 1, 2;
     * ReOrder uses it as its candidate count and modulus, so it is at least 1 whenever ReOrder
     * runs.
     */
    public Integer MAXI;
    /**
     * Starts each solve as N - 1 = 3 and bounds the elimination loops, then counts down to 0 in
     * back substitution, so each solve must reset it before eliminating.
     */
    public Integer NM1;
    /**
     * Column count of A, 5; column NPLUS1 - 1 = 4 holds the constants and ends up holding the
     * solutions.
     */
    public Integer NPLUS1;
    /**
     * Current pivot row and column in elimination, also read by ReOrder to know which row to fill.
     */
    public Integer I1;
    /**
     * I1 + 1, the first column updated in the rows below the pivot.
     */
    public Integer M;
    /**
     * Column index shared by elimination, back substitution and ReOrder; ReOrder overwrites it, so
     * elimination sets j only after any ReOrder call.
     */
    public Integer j;
    /**
     * Pivot of the current row; ReOrder replaces it with the pivot left after its swaps, and the
     * row is then divided by that value.
     */
    public double Q;
    /**
     * B, W and C are scratch values: a normalised cell, the multiplier of a row update and the
     * updated cell; back substitution reuses W for a solved unknown.
     */
    public double B;
    public double W;
    public double C;
    public Integer i;
    /**
     * D is x4 taken from the last row; E is a constant after back substitution subtracts a known
     * unknown from it.
     */
    public double D;
    public double E;
    /**
     * Number of equations and unknowns, set to 4 at the start of each solve.
     */
    public Integer N;

    /**
     * Augmented matrix: row r holds equation r + 1, columns 0 to 3 its coefficients and column 4
     * its constant; elimination and back substitution change it in place.
     */
    public double[][] A = new double[4][5];
    /**
     * Raw field text in the same layout as A, used only to reject fields that hold no number
     * before any parsing.
     */
    public String[][] G = new String[4][5];
    /** Field text that holds no number: empty, or a lone "-", "." or "-.". */
    static final String NO_NUMBER = "-?\\.?";

    /**
     * Column 4 of A copied after back substitution, before rounding.
     */
    public double[] Res = new double[4];

    /**
     * Binds the views, starts the Mobile Ads SDK and the first rewarded-video load, and wires the
     * clear and solve buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourinfour);
        final EditText editTextNumber1 = findViewById(R.id.editTextNumber1);
        final EditText editTextNumber2 = findViewById(R.id.editTextNumber2);
        final EditText editTextNumber3 = findViewById(R.id.editTextNumber3);
        final EditText editTextNumber4 = findViewById(R.id.editTextNumber4);
        final EditText editTextNumber5 = findViewById(R.id.editTextNumber5);
        final EditText editTextNumber6 = findViewById(R.id.editTextNumber6);
        final EditText editTextNumber7 = findViewById(R.id.editTextNumber7);
        final EditText editTextNumber8 = findViewById(R.id.editTextNumber8);
        final EditText editTextNumber9 = findViewById(R.id.editTextNumber9);
        final EditText editTextNumber10 = findViewById(R.id.editTextNumber10);
        final EditText editTextNumber11 = findViewById(R.id.editTextNumber11);
        final EditText editTextNumber12 = findViewById(R.id.editTextNumber12);
        final EditText editTextNumber13 = findViewById(R.id.editTextNumber13);
        final EditText editTextNumber14 = findViewById(R.id.editTextNumber14);
        final EditText editTextNumber15 = findViewById(R.id.editTextNumber15);
        final EditText editTextNumber16 = findViewById(R.id.editTextNumber16);
        final EditText editTextNumber17 = findViewById(R.id.editTextNumber17);
        final EditText editTextNumber18 = findViewById(R.id.editTextNumber18);
        final EditText editTextNumber19 = findViewById(R.id.editTextNumber19);
        final EditText editTextNumber20 = findViewById(R.id.editTextNumber20);
        final TextView x1View = findViewById(R.id.textView1);
        final TextView x2View = findViewById(R.id.textView2);
        final TextView x3View = findViewById(R.id.textView14);
        final TextView x4View = findViewById(R.id.textView15);
        final Button button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);

        // Starts at 0 here; on recreation onRestoreInstanceState runs later and puts the saved
        // count back.
        counter = 0F;

        // Nothing waits for initialization to finish; the ad request below is made right after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The single rewarded-video object; its callbacks come back to this activity through the
        // listener set next.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        // The first ad is requested at creation so it may be ready by the first due click; later
        // requests come from the ad callbacks.
        mAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        // Clears every input field; the result labels and the counter keep their values.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            }
        });
        // Each solve click goes through one database read before deciding between showing an ad
        // and solving.
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                FirebaseDatabase database;
                DatabaseReference myRef;
                // Reads from the root of the default database; the frequency sits at
                // Freqofads/adfreq1.
                database = FirebaseDatabase.getInstance();
                myRef = database.getReference();
                // addListenerForSingleValueEvent fires once with the current value and is then
                // dropped, so each click counts and solves once
                myRef.child("Freqofads").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The stored value goes through its string form, so a stored whole number
                        // such as 3 becomes "3" for parseInt.
                        deno = String.valueOf(dataSnapshot.child("adfreq1").getValue());
                        denom = Integer.parseInt(deno);

                        // an ad is shown when counter is a multiple of denom
                        counter += 1;
                        // worked example with denom = 3: counter 3 gives 1.0 - 1, so ah = 0 and
                        // an ad is due; counter 4 gives 1.333 - 1, so ah = 0.333 and no ad; a
                        // denom of 0 makes the quotient infinite, so ah is never 0
                        ah = (counter / denom) - Math.round(counter / denom);
                        // With an ad due and loaded, the solve moves to onRewarded, which runs
                        // only when the viewer earns the reward; with no ad loaded the counter
                        // still advances, so a due ad is skipped, not postponed.
                        if (mAd.isLoaded() && ah == 0) {
                            mAd.show();

                        } else {
                            final EditText editTextNumber1 = findViewById(R.id.editTextNumber1);
                            final EditText editTextNumber2 = findViewById(R.id.editTextNumber2);
                            final EditText editTextNumber3 = findViewById(R.id.editTextNumber3);
                            final EditText editTextNumber4 = findViewById(R.id.editTextNumber4);
                            final EditText editTextNumber5 = findViewById(R.id.editTextNumber5);
                            final EditText editTextNumber6 = findViewById(R.id.editTextNumber6);
                            final EditText editTextNumber7 = findViewById(R.id.editTextNumber7);
                            final EditText editTextNumber8 = findViewById(R.id.editTextNumber8);
                            final EditText editTextNumber9 = findViewById(R.id.editTextNumber9);
                            final EditText editTextNumber10 = findViewById(R.id.editTextNumber10);
                            final EditText editTextNumber11 = findViewById(R.id.editTextNumber11);
                            final EditText editTextNumber12 = findViewById(R.id.editTextNumber12);
                            final EditText editTextNumber13 = findViewById(R.id.editTextNumber13);
                            final EditText editTextNumber14 = findViewById(R.id.editTextNumber14);
                            final EditText editTextNumber15 = findViewById(R.id.editTextNumber15);
                            final EditText editTextNumber16 = findViewById(R.id.editTextNumber16);
                            final EditText editTextNumber17 = findViewById(R.id.editTextNumber17);
                            final EditText editTextNumber18 = findViewById(R.id.editTextNumber18);
                            final EditText editTextNumber19 = findViewById(R.id.editTextNumber19);
                            final EditText editTextNumber20 = findViewById(R.id.editTextNumber20);
                            final TextView x1View = findViewById(R.id.textView1);
                            final TextView x2View = findViewById(R.id.textView2);
                            final TextView x3View = findViewById(R.id.textView14);
                            final TextView x4View = findViewById(R.id.textView15);

                            // N and NPLUS1 are set before anything reads them; the fields map row
                            // by row, with fields 13, 14, 15 and 20 giving the constants of
                            // equations 1 to 4 and fields 7 and 8 the fourth coefficient of
                            // equations 1 and 2.
                            N = 4;
                            NPLUS1 = N + 1;
                            G[0][0] = editTextNumber1.getText().toString();
                            G[0][1] = editTextNumber2.getText().toString();
                            G[0][2] = editTextNumber3.getText().toString();
                            G[0][3] = editTextNumber7.getText().toString();
                            G[0][4] = editTextNumber13.getText().toString();
                            G[1][0] = editTextNumber4.getText().toString();
                            G[1][1] = editTextNumber5.getText().toString();
                            G[1][2] = editTextNumber6.getText().toString();
                            G[1][3] = editTextNumber8.getText().toString();
                            G[1][4] = editTextNumber14.getText().toString();
                            G[2][0] = editTextNumber9.getText().toString();
                            G[2][1] = editTextNumber10.getText().toString();
                            G[2][2] = editTextNumber11.getText().toString();
                            G[2][3] = editTextNumber12.getText().toString();
                            G[2][4] = editTextNumber15.getText().toString();
                            G[3][0] = editTextNumber16.getText().toString();
                            G[3][1] = editTextNumber17.getText().toString();
                            G[3][2] = editTextNumber18.getText().toString();
                            G[3][3] = editTextNumber19.getText().toString();
                            G[3][4] = editTextNumber20.getText().toString();

                            // empty text, or a lone "-" or "." that Double.parseDouble can't read,
                            // is rejected
                            if (!G[0][0].matches(NO_NUMBER) && !G[0][1].matches(NO_NUMBER) && !G[0][2].matches(NO_NUMBER) && !G[0][3].matches(NO_NUMBER) && !G[0][4].matches(NO_NUMBER) && !G[1][0].matches(NO_NUMBER) && !G[1][1].matches(NO_NUMBER) && !G[1][2].matches(NO_NUMBER) && !G[1][3].matches(NO_NUMBER) && !G[1][4].matches(NO_NUMBER) && !G[2][0].matches(NO_NUMBER) && !G[2][1].matches(NO_NUMBER) && !G[2][2].matches(NO_NUMBER) && !G[2][3].matches(NO_NUMBER) && !G[2][4].matches(NO_NUMBER) && !G[3][0].matches(NO_NUMBER) && !G[3][1].matches(NO_NUMBER) && !G[3][2].matches(NO_NUMBER) && !G[3][3].matches(NO_NUMBER) && !G[3][4].matches(NO_NUMBER)) {

                                // Each value is parsed from its field again, not from G, in the
                                // same layout; a field holding 2 puts 2.0 in that cell.
                                A[0][0] = Double.parseDouble(editTextNumber1.getText().toString());
                                A[0][1] = Double.parseDouble(editTextNumber2.getText().toString());
                                A[0][2] = Double.parseDouble(editTextNumber3.getText().toString());
                                A[0][3] = Double.parseDouble(editTextNumber7.getText().toString());
                                A[0][4] = Double.parseDouble(editTextNumber13.getText().toString());
                                A[1][0] = Double.parseDouble(editTextNumber4.getText().toString());
                                A[1][1] = Double.parseDouble(editTextNumber5.getText().toString());
                                A[1][2] = Double.parseDouble(editTextNumber6.getText().toString());
                                A[1][3] = Double.parseDouble(editTextNumber8.getText().toString());
                                A[1][4] = Double.parseDouble(editTextNumber14.getText().toString());
                                A[2][0] = Double.parseDouble(editTextNumber9.getText().toString());
                                A[2][1] = Double.parseDouble(editTextNumber10.getText().toString());
                                A[2][2] = Double.parseDouble(editTextNumber11.getText().toString());
                                A[2][3] = Double.parseDouble(editTextNumber12.getText().toString());
                                A[2][4] = Double.parseDouble(editTextNumber15.getText().toString());
                                A[3][0] = Double.parseDouble(editTextNumber16.getText().toString());
                                A[3][1] = Double.parseDouble(editTextNumber17.getText().toString());
                                A[3][2] = Double.parseDouble(editTextNumber18.getText().toString());
                                A[3][3] = Double.parseDouble(editTextNumber19.getText().toString());
                                A[3][4] = Double.parseDouble(editTextNumber20.getText().toString());
                                // forward elimination to upper triangular form
                                NM1 = N - 1;
                                // MAXI starts at N and drops by one at the top of each pass, so it
                                // equals the number of rows below the pivot when ReOrder reads it.
                                MAXI = N;
                                I1 = 0;
                                // Three passes, I1 = 0, 1, 2; afterwards rows 0 to 2 have 1 on the
                                // diagonal and the last row has not been divided by its pivot.
                                while (I1 < NM1) {
                                    MAXI = MAXI - 1;
                                    Q = A[I1][I1];
                                    // a pivot below 0.00001 in size goes through ReOrder, which
                                    // keeps swapping only while the pivot is exactly 0
                                    if (Q == 0 || Math.abs(Q) < 0.00001) {
                                        // If every candidate row also gives an exact 0, ReOrder
                                        // leaves Q at 0 and writes Not Solvable, and the return
                                        // ends the callback; otherwise Q holds the new pivot.
                                        ReOrder();
                                        if (Q == 0) {
                                            return;
                                        }
                                    }
                                    M = I1 + 1;
                                    j = M - 1;

                                    // Divides the pivot row from the diagonal rightward by Q, so
                                    // A[I1][I1] becomes 1; for example 2, 4, 6, 0, 8 with Q = 2
                                    // becomes 1, 2, 3, 0, 4.
                                    while (j < NPLUS1) {
                                        B = A[I1][j] / Q;
                                        A[I1][j] = B;
                                        j = j + 1;
                                    }
                                    i = I1;
                                    // Subtracts W times the normalised pivot row from each lower
                                    // row in columns M to 4 only; column I1 of those rows keeps a
                                    // stale value that is never read again. Example: lower row 3,
                                    // 1, 0, 0, 5 against 1, 2, 3, 0, 4 with W = 3 becomes -5, -9,
                                    // 0, -7 in columns 1 to 4.
                                    while (i < NM1) {
                                        W = A[i + 1][I1];
                                        j = M;
                                        while (j < NPLUS1) {
                                            C = A[i + 1][j] - W * A[I1][j];
                                            A[i + 1][j] = C;
                                            j = j + 1;
                                        }
                                        i = i + 1;
                                    }
                                    I1 = I1 + 1;
                                }
                                // Only an exact 0 in the last diagonal cell counts as no solution
                                // here; the first three pivots have already been through the
                                // ReOrder test.
                                if (A[N - 1][N - 1] == 0) {
                                    x1View.setText("x1 = Not Solvable");
                                    x2View.setText("x2 = Not Solvable");
                                    x3View.setText("x3 = Not Solvable");
                                    x4View.setText("x4 = Not Solvable");
                                    return;
                                }
                                // row 3 is never divided by its pivot in the loop, so this
                                // division yields x4 directly
                                D = A[N - 1][NPLUS1 - 1] / A[N - 1][N - 1];
                                A[N - 1][NPLUS1 - 1] = D;

                                // back substitution
                                j = N - 1;
                                // Pushes each solved unknown up into the constants of the rows
                                // above, which works because those rows have 1 on the diagonal.
                                // Trace: pass 1 has i = 4, W = x4, j = 3 and updates rows 2, 1, 0;
                                // row 2's constant is then x3, so pass 2 uses W = x3, j = 2 on
                                // rows 1, 0; pass 3 uses W = x2, j = 1 on row 0. NM1 shrinks by
                                // one after each pass, giving 3, 2, 1 updates.
                                for (int numbers = 2; numbers < (N + 1); numbers++) {
                                    i = (N - numbers) + 2;

                                    W = A[(i - 1)][NPLUS1 - 1];
                                    int k = 0;
                                    while (k < NM1) {
                                        E = A[(i - 2)][NPLUS1 - 1] - W * A[(i - 2)][j];
                                        A[(i - 2)][NPLUS1 - 1] = E;
                                        i = i - 1;
                                        k++;
                                    }
                                    j = j - 1;
                                    NM1 = NM1 - 1;
                                }

                                // Column 4 now holds x1 to x4 in row order.
                                for (int vResult = 0; vResult < N; vResult++) {
                                    Res[vResult] = A[vResult][NPLUS1 - 1];

                                }
                                // Rounds to six decimals through a long: 0.33333333 times
                                // 1,000,000 is 333333.33, which rounds to 333333 and gives
                                // 0.333333.
                                x1 = Math.round(Res[0] * 1000000.0) / 1000000.0;
                                x2 = Math.round(Res[1] * 1000000.0) / 1000000.0;
                                x3 = Math.round(Res[2] * 1000000.0) / 1000000.0;
                                x4 = Math.round(Res[3] * 1000000.0) / 1000000.0;
                                x1View.setText("x1 =  " + x1);
                                x2View.setText("x2 =  " + x2);
                                x3View.setText("x3 =  " + x3);
                                x4View.setText("x4 =  " + x4);
                            } else {
                                // Reached when any field holds no number; A is left as it was, and
                                // the counter has still advanced for this click.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FourinfourActivity.this);
                                // Not cancelable, so only the OK button closes the dialog.
                                alertDialogBuilder.setCancelable(false);
                                // Html.fromHtml lets the title carry its colour through a font
                                // tag.
                                alertDialogBuilder.setTitle(Html.fromHtml("<font color='#509324'>Incomplete input</font>"));
                                alertDialogBuilder
                                        .setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();
                            }
                        }
                    }

                    // A failed or denied read ends the click with neither an ad nor a solve.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }
        });
    }

    /**
     * Turns the solve button on once an ad is ready.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        button2.setEnabled(true);
    }

    /**
     * Another ad is requested as soon as one opens, so the next due click may find one loaded.
     */
    @Override
    public void onRewardedVideoAdOpened() {

        mAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }


    /**
     * Requests again when playback starts, on top of the request made when the ad opened.
     */
    @Override
    public void onRewardedVideoStarted() {

        mAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }

    /**
     * Closing the ad runs no solve; results appear only if onRewarded was called before.
     */
    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * Runs the solve a click deferred to the ad, with the same field layout, checks and algorithm
     * as the click listener; it reads the fields as they stand when the reward arrives.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        final EditText editTextNumber1 = findViewById(R.id.editTextNumber1);
        final EditText editTextNumber2 = findViewById(R.id.editTextNumber2);
        final EditText editTextNumber3 = findViewById(R.id.editTextNumber3);
        final EditText editTextNumber4 = findViewById(R.id.editTextNumber4);
        final EditText editTextNumber5 = findViewById(R.id.editTextNumber5);
        final EditText editTextNumber6 = findViewById(R.id.editTextNumber6);
        final EditText editTextNumber7 = findViewById(R.id.editTextNumber7);
        final EditText editTextNumber8 = findViewById(R.id.editTextNumber8);
        final EditText editTextNumber9 = findViewById(R.id.editTextNumber9);
        final EditText editTextNumber10 = findViewById(R.id.editTextNumber10);
        final EditText editTextNumber11 = findViewById(R.id.editTextNumber11);
        final EditText editTextNumber12 = findViewById(R.id.editTextNumber12);
        final EditText editTextNumber13 = findViewById(R.id.editTextNumber13);
        final EditText editTextNumber14 = findViewById(R.id.editTextNumber14);
        final EditText editTextNumber15 = findViewById(R.id.editTextNumber15);
        final EditText editTextNumber16 = findViewById(R.id.editTextNumber16);
        final EditText editTextNumber17 = findViewById(R.id.editTextNumber17);
        final EditText editTextNumber18 = findViewById(R.id.editTextNumber18);
        final EditText editTextNumber19 = findViewById(R.id.editTextNumber19);
        final EditText editTextNumber20 = findViewById(R.id.editTextNumber20);
        final TextView x1View = findViewById(R.id.textView1);
        final TextView x2View = findViewById(R.id.textView2);
        final TextView x3View = findViewById(R.id.textView14);
        final TextView x4View = findViewById(R.id.textView15);


        // Values left by any earlier solve are overwritten: N and NPLUS1 here, NM1 and MAXI before
        // elimination.
        N = 4;
        NPLUS1 = N + 1;
        G[0][0] = editTextNumber1.getText().toString();
        G[0][1] = editTextNumber2.getText().toString();
        G[0][2] = editTextNumber3.getText().toString();
        G[0][3] = editTextNumber7.getText().toString();
        G[0][4] = editTextNumber13.getText().toString();
        G[1][0] = editTextNumber4.getText().toString();
        G[1][1] = editTextNumber5.getText().toString();
        G[1][2] = editTextNumber6.getText().toString();
        G[1][3] = editTextNumber8.getText().toString();
        G[1][4] = editTextNumber14.getText().toString();
        G[2][0] = editTextNumber9.getText().toString();
        G[2][1] = editTextNumber10.getText().toString();
        G[2][2] = editTextNumber11.getText().toString();
        G[2][3] = editTextNumber12.getText().toString();
        G[2][4] = editTextNumber15.getText().toString();
        G[3][0] = editTextNumber16.getText().toString();
        G[3][1] = editTextNumber17.getText().toString();
        G[3][2] = editTextNumber18.getText().toString();
        G[3][3] = editTextNumber19.getText().toString();
        G[3][4] = editTextNumber20.getText().toString();

        // Solves only if all twenty texts pass the NO_NUMBER test; otherwise the same alert as on
        // the click path is shown.
        if (!G[0][0].matches(NO_NUMBER) && !G[0][1].matches(NO_NUMBER) && !G[0][2].matches(NO_NUMBER) && !G[0][3].matches(NO_NUMBER) && !G[0][4].matches(NO_NUMBER) && !G[1][0].matches(NO_NUMBER) && !G[1][1].matches(NO_NUMBER) && !G[1][2].matches(NO_NUMBER) && !G[1][3].matches(NO_NUMBER) && !G[1][4].matches(NO_NUMBER) && !G[2][0].matches(NO_NUMBER) && !G[2][1].matches(NO_NUMBER) && !G[2][2].matches(NO_NUMBER) && !G[2][3].matches(NO_NUMBER) && !G[2][4].matches(NO_NUMBER) && !G[3][0].matches(NO_NUMBER) && !G[3][1].matches(NO_NUMBER) && !G[3][2].matches(NO_NUMBER) && !G[3][3].matches(NO_NUMBER) && !G[3][4].matches(NO_NUMBER)) {

            A[0][0] = Double.parseDouble(editTextNumber1.getText().toString());
            A[0][1] = Double.parseDouble(editTextNumber2.getText().toString());
            A[0][2] = Double.parseDouble(editTextNumber3.getText().toString());
            A[0][3] = Double.parseDouble(editTextNumber7.getText().toString());
            A[0][4] = Double.parseDouble(editTextNumber13.getText().toString());
            A[1][0] = Double.parseDouble(editTextNumber4.getText().toString());
            A[1][1] = Double.parseDouble(editTextNumber5.getText().toString());
            A[1][2] = Double.parseDouble(editTextNumber6.getText().toString());
            A[1][3] = Double.parseDouble(editTextNumber8.getText().toString());
            A[1][4] = Double.parseDouble(editTextNumber14.getText().toString());
            A[2][0] = Double.parseDouble(editTextNumber9.getText().toString());
            A[2][1] = Double.parseDouble(editTextNumber10.getText().toString());
            A[2][2] = Double.parseDouble(editTextNumber11.getText().toString());
            A[2][3] = Double.parseDouble(editTextNumber12.getText().toString());
            A[2][4] = Double.parseDouble(editTextNumber15.getText().toString());
            A[3][0] = Double.parseDouble(editTextNumber16.getText().toString());
            A[3][1] = Double.parseDouble(editTextNumber17.getText().toString());
            A[3][2] = Double.parseDouble(editTextNumber18.getText().toString());
            A[3][3] = Double.parseDouble(editTextNumber19.getText().toString());
            A[3][4] = Double.parseDouble(editTextNumber20.getText().toString());
            // forward elimination to upper triangular form
            NM1 = N - 1;
            MAXI = N;
            I1 = 0;
            while (I1 < NM1) {
                MAXI = MAXI - 1;
                Q = A[I1][I1];
                // Same pivot test as the click path; a ReOrder that finds no non-zero pivot leaves
                // Not Solvable on screen and this return ends onRewarded.
                if (Q == 0 || Math.abs(Q) < 0.00001) {
                    ReOrder();
                    if (Q == 0) {
                        return;
                    }
                }

                M = I1 + 1;
                // j is set only after any ReOrder call, since ReOrder overwrites it.
                j = M - 1;

                while (j < NPLUS1) {
                    B = A[I1][j] / Q;
                    A[I1][j] = B;
                    j = j + 1;
                }
                i = I1;
                // Clears column I1 below the pivot in effect, updating columns M to 4 of each
                // lower row.
                while (i < NM1) {
                    W = A[i + 1][I1];
                    j = M;
                    while (j < NPLUS1) {
                        C = A[i + 1][j] - W * A[I1][j];
                        A[i + 1][j] = C;
                        j = j + 1;
                    }
                    i = i + 1;
                }
                I1 = I1 + 1;
            }
            // An exact 0 in the last diagonal cell means the system has no single solution here.
            if (A[N - 1][N - 1] == 0) {
                x1View.setText("x1 = Not Solvable");
                x2View.setText("x2 = Not Solvable");
                x3View.setText("x3 = Not Solvable");
                x4View.setText("x4 = Not Solvable");
                return;
            }
            // The last row was never divided by its pivot, so this division gives x4.
            D = A[N - 1][NPLUS1 - 1] / A[N - 1][N - 1];
            A[N - 1][NPLUS1 - 1] = D;

            // back substitution
            j = N - 1;
            // Same back substitution as on the click path: x4, then x3, then x2 go into the
            // constants of the rows above.
            for (int numbers = 2; numbers < (N + 1); numbers++) {
                i = (N - numbers) + 2;
                W = A[(i - 1)][NPLUS1 - 1];
                int k = 0;
                while (k < NM1) {
                    E = A[(i - 2)][NPLUS1 - 1] - W * A[(i - 2)][j];
                    A[(i - 2)][NPLUS1 - 1] = E;
                    i = i - 1;
                    k++;
                }
                j = j - 1;
                NM1 = NM1 - 1;
            }

            for (int vResult = 0; vResult < N; vResult++) {
                Res[vResult] = A[vResult][NPLUS1 - 1];

            }
            // Six-decimal rounding, as on the click path.
            x1 = Math.round(Res[0] * 1000000.0) / 1000000.0;
            x2 = Math.round(Res[1] * 1000000.0) / 1000000.0;
            x3 = Math.round(Res[2] * 1000000.0) / 1000000.0;
            x4 = Math.round(Res[3] * 1000000.0) / 1000000.0;
            x1View.setText("x1 =  " + x1);
            x2View.setText("x2 =  " + x2);
            x3View.setText("x3 =  " + x3);
            x4View.setText("x4 =  " + x4);
        } else {
            // The counter already advanced on the click that led to this ad.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FourinfourActivity.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(Html.fromHtml("<font color='#509324'>Incomplete input</font>"));
            alertDialogBuilder
                    .setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    /**
     * Enables solving and requests the next ad once the video has played to the end.
     */
    @Override
    public void onRewardedVideoCompleted() {


        button2.setEnabled(true);
        mAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }

    // swaps rows below the pivot row until the pivot is non-zero
    private void ReOrder() {

        // All four labels are looked up so a failed search can mark every unknown Not Solvable.
        final TextView x1View = findViewById(R.id.textView1);
        final TextView x2View = findViewById(R.id.textView2);
        final TextView x3View = findViewById(R.id.textView14);
        final TextView x4View = findViewById(R.id.textView15);

        // tries rows I1+1 .. I1+MAXI in turn, from column I1 rightward only, since columns left of
        // the pivot are no longer read; swaps accumulate, so after trying row I1+1 that row sits
        // lower and the next candidate moves up; the last pass, JI = MAXI + 1, swaps with row I1+1
        // again, which brings the original row back, so a tiny pivot with zeros below it is kept
        int JI = 1;
        while (JI < (MAXI + 2)) {
            // Worked case I1 = 0, MAXI = 3: JI = 1 to 4 give swap rows 1, 2, 3, 1; starting from
            // rows a, b, c, d, the pivot row holds b, then c, then d, then a again, with d, b, c
            // left below. With I1 = 2 and MAXI = 1 both passes swap rows 2 and 3. Row order never
            // changes the solution, since each unknown is tied to a column.
            int swapRow = I1 + (JI - 1) % MAXI + 1;
            j = I1;
            while (j < NPLUS1) {
                TEST = A[I1][j];
                A[I1][j] = A[swapRow][j];
                A[swapRow][j] = TEST;
                j = j + 1;
            }
            // Stops at the first arrangement whose pivot is non-zero, however small; Q is left for
            // the caller to divide by.
            Q = A[I1][I1];
            if (Q != 0) {
                return;
            }
            JI = JI + 1;
        }
        // reached only when the original row and every candidate row left an exact 0 on the
        // diagonal
        x1View.setText("x1 = Not Solvable");
        x2View.setText("x2 = Not Solvable");
        x3View.setText("x3 = Not Solvable");
        x4View.setText("x4 = Not Solvable");

    }

    /**
     * The keys written here are the ones onRestoreInstanceState reads back, the label keys named
     * after the view ids.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // only the counter, the results, ah and the label text are kept; the matrix is rebuilt
        // from the fields on the next solve
        outState.putFloat("counter", counter);
        outState.putDouble("x1", x1);
        outState.putDouble("x2", x2);
        outState.putDouble("x3", x3);
        outState.putDouble("x4", x4);
        outState.putDouble("ah", ah);
        outState.putCharSequence("textView1", ((TextView) findViewById(R.id.textView1)).getText());
        outState.putCharSequence("textView2", ((TextView) findViewById(R.id.textView2)).getText());
        outState.putCharSequence("textView14", ((TextView) findViewById(R.id.textView14)).getText());
        outState.putCharSequence("textView15", ((TextView) findViewById(R.id.textView15)).getText());


    }

    /**
     * Runs after onCreate on recreation, so its values replace the counter reset to 0 there and
     * the label text from the layout.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final TextView x1View = findViewById(R.id.textView1);
        final TextView x2View = findViewById(R.id.textView2);
        final TextView x3View = findViewById(R.id.textView14);
        final TextView x4View = findViewById(R.id.textView15);

        if (savedInstanceState != null) {
            // Each key read here is one that onSaveInstanceState writes.
            counter = savedInstanceState.getFloat("counter");
            x1 = savedInstanceState.getDouble("x1");
            x2 = savedInstanceState.getDouble("x2");
            x3 = savedInstanceState.getDouble("x3");
            x4 = savedInstanceState.getDouble("x4");
            ah = savedInstanceState.getDouble("ah");

            // labels get back their saved text, so Not Solvable, or no result yet, stays as it was
            x1View.setText(savedInstanceState.getCharSequence("textView1"));
            x2View.setText(savedInstanceState.getCharSequence("textView2"));
            x3View.setText(savedInstanceState.getCharSequence("textView14"));
            x4View.setText(savedInstanceState.getCharSequence("textView15"));

        }
    }
}

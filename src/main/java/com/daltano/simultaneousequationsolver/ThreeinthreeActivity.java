/*
 * Solves three linear equations in three unknowns typed into twelve fields, using Gaussian
 * elimination on a 3-by-4 augmented matrix, and shows x, y and z rounded to six decimals. The
 * solve button first reads an ad-frequency integer from Firebase. On a click whose count is a
 * multiple of it, with a rewarded ad loaded, the ad is shown and the solve runs later from
 * onRewarded; otherwise it runs at once. Both solve paths share the field-held matrix, pivot and
 * loop indices with ReOrder, which swaps rows when a pivot is zero or near zero. The click counter
 * and result labels are saved and restored across recreation.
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Acts as its own rewarded-ad listener, so the ad callbacks below share button2, mAd and the solve
 * fields with the click path.
 */
public class ThreeinthreeActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Augmented matrix: row r holds the three coefficients of equation r in columns 0 to 2 and its
     * constant in column 3. Elimination rewrites it in place, and after back substitution column 3
     * holds x, y and z.
     */
    public double[][] A = new double[3][4];
    /**
     * Unknown count, set to 3 before each solve; NPLUS1 is the column count of A.
     */
    public Integer N;
    /**
     * Set to N - 1 at the start of elimination and counted down to 0 during back substitution, so
     * each solve must set it again before eliminating, as both paths do.
     */
    public Integer NM1;
    public Integer NPLUS1;
    /**
     * Raw field text laid out like A, used only to look for input that holds no number before
     * anything is parsed.
     */
    public String[][] G = new String[3][4];
    /** Field text that holds no number: empty, or a lone "-", "." or "-.". */
    static final String NO_NUMBER = "-?\\.?";
    /**
     * Column just right of the pivot; lower-row updates start here because column I1 of lower rows
     * is never read again.
     */
    public Integer M;
    /**
     * Current pivot. ReOrder also writes it, and the caller tests it after ReOrder returns: zero
     * there means no row with a nonzero pivot was found.
     */
    public double Q;
    /**
     * Row and column indices kept as fields; ReOrder reuses j, and each loop after it sets j
     * afresh before reading it.
     */
    public Integer i;
    public Integer j;
    /**
     * Multiplier: during elimination the lower row's entry under the pivot, during back
     * substitution the unknown just solved.
     */
    public double W;
    /**
     * Index of the current pivot row and column in forward elimination.
     */
    public Integer I1;
    /**
     * Rows below I1, decremented at the top of each elimination step: 2 at I1 = 0 and 1 at I1 = 1.
     * ReOrder uses it to pick the rows it swaps with.
     */
    public Integer MAXI;
    public double B;
    public double C;
    /**
     * Swap temporary used by ReOrder.
     */
    public double TEST;
    public double D;
    public double E;
    /**
     * Column 3 of A copied out before rounding.
     */
    public double[] Res = new double[3];
    public double x;
    public double y;
    public double z;
    /**
     * Clicks between ads, parsed from deno, the text of the Firebase value Freqofads/adfreq1.
     */
    public Integer denom;
    /**
     * Solve button, kept as a field so the ad callbacks can enable it.
     */
    Button button2;
    /**
     * Clicks answered by Firebase since creation or restore. It is a float so that counter / denom
     * keeps its fraction.
     */
    public float counter;
    /**
     * Fractional-part test for counter / denom; zero selects the ad path.
     */
    public double ah;
    /**
     * Rewarded ad, reloaded from its open, start and completion callbacks so a fresh one can be
     * ready for the next due click.
     */
    RewardedVideoAd mAd;
    public String deno;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threeinthree);
        // Counting starts anew here; after recreation, onRestoreInstanceState runs later and
        // replaces this with the saved count.
        counter = 0;

        // Initialization completion is not awaited; the ad load below is issued straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // With the activity as listener, load, open, reward and completion events arrive in the
        // callbacks further down.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());

        // Fields 1-3, 4-6 and 9-11 hold the coefficients of equations one to three, while 7, 8 and
        // 12 hold their constants, as the copies into A show.
        final EditText A3in3Edt1 = findViewById(R.id.editTextNumber1);
        final EditText A3in3Edt2 = findViewById(R.id.editTextNumber2);
        final EditText A3in3Edt3 = findViewById(R.id.editTextNumber3);
        final EditText A3in3Edt4 = findViewById(R.id.editTextNumber4);
        final EditText A3in3Edt5 = findViewById(R.id.editTextNumber5);
        final EditText A3in3Edt6 = findViewById(R.id.editTextNumber6);
        final EditText A3in3Edt7 = findViewById(R.id.editTextNumber7);
        final EditText A3in3Edt8 = findViewById(R.id.editTextNumber8);
        final EditText A3in3Edt9 = findViewById(R.id.editTextNumber9);
        final EditText A3in3Edt10 = findViewById(R.id.editTextNumber10);
        final EditText A3in3Edt11 = findViewById(R.id.editTextNumber11);
        final EditText A3in3Edt12 = findViewById(R.id.editTextNumber12);

        final TextView x3in3View = findViewById(R.id.textView1);
        final TextView y3in3View = findViewById(R.id.textView2);
        final TextView z3in3View = findViewById(R.id.textView14);

        final Button button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);

        // Clearing only empties the fields; A, the result labels and the ad counter keep their
        // values.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                A3in3Edt1.setText("");
                A3in3Edt2.setText("");
                A3in3Edt3.setText("");
                A3in3Edt4.setText("");
                A3in3Edt5.setText("");
                A3in3Edt6.setText("");
                A3in3Edt7.setText("");
                A3in3Edt8.setText("");
                A3in3Edt9.setText("");
                A3in3Edt10.setText("");
                A3in3Edt11.setText("");
                A3in3Edt12.setText("");
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // addListenerForSingleValueEvent is dropped after the first callback, so each click
                // runs onDataChange once.
                FirebaseDatabase.getInstance().getReference().child("Freqofads").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // String.valueOf turns the stored value into text, which must read as an
                        // integer for parseInt on the next line.
                        deno = String.valueOf(snapshot.child("adfreq1").getValue());

                        // With denom = 0, counter / denom is float Infinity, Math.round gives
                        // Integer.MAX_VALUE, and ah stays Infinity, so no ad is ever shown.
                        denom = Integer.parseInt(deno);

                        // Grows by one per answered click and is not reset when an ad is shown, so
                        // the cadence keeps counting through ads.
                        counter = counter + 1;

                        // zero when counter is a multiple of denom
                        ah = (counter/denom) - Math.round(counter/denom);

                        // With adfreq1 = 3, clicks 3, 6 and 9 give ah = 0 (6 / 3 = 2.0, minus 2)
                        // and show the ad, while click 4 gives 1.333 - 1 = 0.333 and solves at
                        // once. A due click with no ad loaded also solves at once. Showing the ad
                        // skips the solve here, and the answer comes only from onRewarded.
                        if (mAd.isLoaded() && ah == 0) {
                            mAd.show();
                        } else {

                            final EditText A3in3Edt1 = findViewById(R.id.editTextNumber1);
                            final EditText A3in3Edt2 = findViewById(R.id.editTextNumber2);
                            final EditText A3in3Edt3 = findViewById(R.id.editTextNumber3);
                            final EditText A3in3Edt4 = findViewById(R.id.editTextNumber4);
                            final EditText A3in3Edt5 = findViewById(R.id.editTextNumber5);
                            final EditText A3in3Edt6 = findViewById(R.id.editTextNumber6);
                            final EditText A3in3Edt7 = findViewById(R.id.editTextNumber7);
                            final EditText A3in3Edt8 = findViewById(R.id.editTextNumber8);
                            final EditText A3in3Edt9 = findViewById(R.id.editTextNumber9);
                            final EditText A3in3Edt10 = findViewById(R.id.editTextNumber10);
                            final EditText A3in3Edt11 = findViewById(R.id.editTextNumber11);
                            final EditText A3in3Edt12 = findViewById(R.id.editTextNumber12);

                            final TextView x3in3View = findViewById(R.id.textView1);
                            final TextView y3in3View = findViewById(R.id.textView2);
                            final TextView z3in3View = findViewById(R.id.textView14);

                            // N and NPLUS1 are set on each click; NM1 and MAXI are set where
                            // elimination begins.
                            N = 3;
                            NPLUS1 = N + 1;

                            // Field 7 is the first equation's constant, 8 the second's and 12 the
                            // third's, so this text grid matches A column for column.
                            G[0][0] = A3in3Edt1.getText().toString();
                            G[0][1] = A3in3Edt2.getText().toString();
                            G[0][2] = A3in3Edt3.getText().toString();
                            G[0][3] = A3in3Edt7.getText().toString();

                            G[1][0] = A3in3Edt4.getText().toString();
                            G[1][1] = A3in3Edt5.getText().toString();
                            G[1][2] = A3in3Edt6.getText().toString();
                            G[1][3] = A3in3Edt8.getText().toString();

                            G[2][0] = A3in3Edt9.getText().toString();
                            G[2][1] = A3in3Edt10.getText().toString();
                            G[2][2] = A3in3Edt11.getText().toString();
                            G[2][3] = A3in3Edt12.getText().toString();

                            // Empty fields, and a lone "-" or "." that parseDouble below can't
                            // read, are caught here.
                            if(G[0][0].matches(NO_NUMBER) || G[0][1].matches(NO_NUMBER) || G[0][2].matches(NO_NUMBER) || G[0][3].matches(NO_NUMBER)
                                    || G[1][0].matches(NO_NUMBER) || G[1][1].matches(NO_NUMBER) || G[1][2].matches(NO_NUMBER)
                                    || G[1][3].matches(NO_NUMBER) || G[2][0].matches(NO_NUMBER) || G[2][1].matches(NO_NUMBER)
                                    || G[2][2].matches(NO_NUMBER) || G[2][3].matches(NO_NUMBER)){

                                // The dialog closes only through OK; nothing is parsed and the
                                // labels keep their last values.
                                final AlertDialog.Builder incomplete = new AlertDialog.Builder(ThreeinthreeActivity.this);
                                incomplete.setCancelable(false);
                                String title = "<font color='#509324'>Incomplete input</font>";
                                incomplete.setTitle(Html.fromHtml(title));
                                incomplete.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");
                                incomplete.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                final AlertDialog alert11 = incomplete.create();
                                alert11.show();

                            }else{

                                // Parsing runs only after the check above passes and reads the
                                // fields again rather than G.
                                A[0][0] = Double.parseDouble(A3in3Edt1.getText().toString());
                                A[0][1] = Double.parseDouble(A3in3Edt2.getText().toString());
                                A[0][2] = Double.parseDouble(A3in3Edt3.getText().toString());
                                A[0][3] = Double.parseDouble(A3in3Edt7.getText().toString());

                                A[1][0] = Double.parseDouble(A3in3Edt4.getText().toString());
                                A[1][1] = Double.parseDouble(A3in3Edt5.getText().toString());
                                A[1][2] = Double.parseDouble(A3in3Edt6.getText().toString());
                                A[1][3] = Double.parseDouble(A3in3Edt8.getText().toString());

                                A[2][0] = Double.parseDouble(A3in3Edt9.getText().toString());
                                A[2][1] = Double.parseDouble(A3in3Edt10.getText().toString());
                                A[2][2] = Double.parseDouble(A3in3Edt11.getText().toString());
                                A[2][3] = Double.parseDouble(A3in3Edt12.getText().toString());

                                // forward elimination
                                NM1 = N - 1;
                                MAXI = N;
                                I1 = 0;
                                // Two steps for three rows. Step I1 scales row I1 so its pivot
                                // becomes 1, then subtracts multiples of it from each lower row.
                                // Row 2 is never scaled, so back substitution divides by its
                                // pivot.
                                while (I1 < NM1) {
                                    MAXI = MAXI - 1;
                                    Q = A[I1][I1];
                                    // A pivot that is exactly zero or smaller than 0.00001 in size
                                    // triggers a row swap. If ReOrder finds only zeros, it has
                                    // already shown Not Solvable and left Q at 0, so the solve
                                    // stops. A tiny pivot with only zeros below it is kept and
                                    // divided by.
                                    if (Q == 0 || Math.abs(Q) < 0.00001) {
                                        ReOrder();
                                        if (Q == 0) {
                                            return;
                                        }
                                    }
                                    M = I1 + 1;
                                    // Scaling starts at the pivot column and makes A[I1][I1] = 1;
                                    // for example, row (2, 4, 6 | 8) becomes (1, 2, 3 | 4).
                                    for (j = M - 1; j < NPLUS1; j++) {
                                        B = A[I1][j] / Q;
                                        A[I1][j] = B;
                                    }
                                    // i + 1 runs over the rows below the pivot. Their entry in
                                    // column I1 is left as it is, since later steps read only
                                    // columns to the right.
                                    for (i = I1; i < NM1; i++) {
                                        W = A[i + 1][I1];
                                        for (j = M; j < NPLUS1; j++) {
                                            C = A[i + 1][j] - W * A[I1][j];
                                            A[i + 1][j] = C;
                                        }
                                    }
                                    I1++;
                                }
                                // Only an exact zero on the last pivot is rejected. For
                                // coefficient rows (1, 1, 1), (1, 2, 3), (2, 3, 4), step 0 leaves
                                // (1, 2) in both lower rows, step 1 subtracts one from the other,
                                // and A[2][2] becomes 0, so every label reads Not Solvable.
                                if (A[N - 1][N - 1] == 0){
                                    x3in3View.setText("x = Not Solvable");
                                    y3in3View.setText("y = Not Solvable");
                                    z3in3View.setText("z = Not Solvable");
                                    return;
                                }
                                // back substitution
                                D = A[N - 1][NPLUS1 - 1] / A[N - 1][N - 1];
                                A[N - 1][NPLUS1 - 1] = D;
                                j = N - 1;
                                // With N = 3 this runs twice. Pass q = 2 takes W = z from row 2
                                // and subtracts z times column 2 from the constants of rows 1 and
                                // 0. Pass q = 3 takes W = y from row 1 and subtracts y times
                                // column 1 from row 0's constant. Because rows 0 and 1 have unit
                                // pivots, their column 3 then holds y and x. Both j and NM1 drop
                                // by one per pass.
                                for (int q = 2; q < N + 1; q++) {
                                    // i starts one past the row of W, so i - 1 is that row and i -
                                    // 2 the first row above it; the inner loop then steps i toward
                                    // row 0.
                                    i = N - q + 2;
                                    W = A[i - 1][NPLUS1 - 1];
                                    for (int count = 0; count < NM1; count++) {
                                        E = A[i - 2][NPLUS1 - 1] - W * A[i - 2][j];
                                        A[i - 2][NPLUS1 - 1] = E;
                                        i = i - 1;
                                    }

                                    j = j - 1;
                                    NM1 = NM1 - 1;
                                }
                                // x, y and z are recomputed on every pass, but only the last pass,
                                // after all three Res entries are copied, sets the values shown.
                                // For example, 0.33333333 * 1000000 rounds to 333333, giving
                                // 0.333333.
                                for (int v = 0; v < N; v++) {
                                    Res[v] = A[v][NPLUS1 - 1];
                                    x = (double) Math.round(Res[0] * 1000000) / 1000000;
                                    y = (double) Math.round(Res[1] * 1000000) / 1000000;
                                    z = (double) Math.round(Res[2] * 1000000) / 1000000;
                                }

                                // Double's default text form is shown, so whole answers read like
                                // 2.0 and small ones such as 0.0005 read as 5.0E-4.
                                x3in3View.setText("x =  " + x);
                                y3in3View.setText("y =  " + y);
                                z3in3View.setText("z =  " + z);
                            }




                        }


                    }

                    // A cancelled read does nothing: the click is not counted and no solve runs.
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });




            }
        });


    }

    /**
     * Each loaded ad enables the solve button.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        button2.setEnabled(true);
    }

    /**
     * The next ad starts loading as soon as this one opens; onRewardedVideoStarted issues the same
     * load again.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000" ,new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoStarted() {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000" ,new AdRequest.Builder().build());
    }

    /**
     * Closing the ad runs nothing, so an ad closed without onRewarded leaves that click with no
     * answer.
     */
    @Override
    public void onRewardedVideoAdClosed() { }

    /**
     * Runs the same solve as the direct path in button2's listener, reading the fields as they
     * stand when the reward arrives. A change to the solve must be made in both places.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        final EditText A3in3Edt1 = findViewById(R.id.editTextNumber1);
        final EditText A3in3Edt2 = findViewById(R.id.editTextNumber2);
        final EditText A3in3Edt3 = findViewById(R.id.editTextNumber3);
        final EditText A3in3Edt4 = findViewById(R.id.editTextNumber4);
        final EditText A3in3Edt5 = findViewById(R.id.editTextNumber5);
        final EditText A3in3Edt6 = findViewById(R.id.editTextNumber6);
        final EditText A3in3Edt7 = findViewById(R.id.editTextNumber7);
        final EditText A3in3Edt8 = findViewById(R.id.editTextNumber8);
        final EditText A3in3Edt9 = findViewById(R.id.editTextNumber9);
        final EditText A3in3Edt10 = findViewById(R.id.editTextNumber10);
        final EditText A3in3Edt11 = findViewById(R.id.editTextNumber11);
        final EditText A3in3Edt12 = findViewById(R.id.editTextNumber12);

        final TextView x3in3View = findViewById(R.id.textView1);
        final TextView y3in3View = findViewById(R.id.textView2);
        final TextView z3in3View = findViewById(R.id.textView14);

        N = 3;
        NPLUS1 = N + 1;

        G[0][0] = A3in3Edt1.getText().toString();
        G[0][1] = A3in3Edt2.getText().toString();
        G[0][2] = A3in3Edt3.getText().toString();
        G[0][3] = A3in3Edt7.getText().toString();

        G[1][0] = A3in3Edt4.getText().toString();
        G[1][1] = A3in3Edt5.getText().toString();
        G[1][2] = A3in3Edt6.getText().toString();
        G[1][3] = A3in3Edt8.getText().toString();

        G[2][0] = A3in3Edt9.getText().toString();
        G[2][1] = A3in3Edt10.getText().toString();
        G[2][2] = A3in3Edt11.getText().toString();
        G[2][3] = A3in3Edt12.getText().toString();

        // Same NO_NUMBER check as the click path; a blank field shows the dialog, and the reward
        // yields no answer.
        if(G[0][0].matches(NO_NUMBER) || G[0][1].matches(NO_NUMBER) || G[0][2].matches(NO_NUMBER) || G[0][3].matches(NO_NUMBER)
                || G[1][0].matches(NO_NUMBER) || G[1][1].matches(NO_NUMBER) || G[1][2].matches(NO_NUMBER)
                || G[1][3].matches(NO_NUMBER) || G[2][0].matches(NO_NUMBER) || G[2][1].matches(NO_NUMBER)
                || G[2][2].matches(NO_NUMBER) || G[2][3].matches(NO_NUMBER)){

            final AlertDialog.Builder incomplete = new AlertDialog.Builder(ThreeinthreeActivity.this);
            incomplete.setCancelable(false);
            String title = "<font color='#509324'>Incomplete input</font>";
            incomplete.setTitle(Html.fromHtml(title));
            incomplete.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");
            incomplete.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            final AlertDialog alert11 = incomplete.create();
            alert11.show();

        }else{

            A[0][0] = Double.parseDouble(A3in3Edt1.getText().toString());
            A[0][1] = Double.parseDouble(A3in3Edt2.getText().toString());
            A[0][2] = Double.parseDouble(A3in3Edt3.getText().toString());
            A[0][3] = Double.parseDouble(A3in3Edt7.getText().toString());

            A[1][0] = Double.parseDouble(A3in3Edt4.getText().toString());
            A[1][1] = Double.parseDouble(A3in3Edt5.getText().toString());
            A[1][2] = Double.parseDouble(A3in3Edt6.getText().toString());
            A[1][3] = Double.parseDouble(A3in3Edt8.getText().toString());

            A[2][0] = Double.parseDouble(A3in3Edt9.getText().toString());
            A[2][1] = Double.parseDouble(A3in3Edt10.getText().toString());
            A[2][2] = Double.parseDouble(A3in3Edt11.getText().toString());
            A[2][3] = Double.parseDouble(A3in3Edt12.getText().toString());

            // forward elimination
            NM1 = N - 1;
            MAXI = N;
            I1 = 0;
            // Same elimination as the click path; a return here ends onRewarded with ReOrder's Not
            // Solvable labels in place.
            while (I1 < NM1) {
                MAXI = MAXI - 1;
                Q = A[I1][I1];
                if (Q == 0 || Math.abs(Q) < 0.00001) {
                    ReOrder();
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
                        C = A[i + 1][j] - W * A[I1][j];
                        A[i + 1][j] = C;
                    }
                }
                I1++;
            }
            if (A[N - 1][N - 1] == 0) {
                x3in3View.setText("x = Not Solvable");
                y3in3View.setText("y = Not Solvable");
                z3in3View.setText("z = Not Solvable");
                return;
            }
            // back substitution
            D = A[N - 1][NPLUS1 - 1] / A[N - 1][N - 1];
            A[N - 1][NPLUS1 - 1] = D;
            j = N - 1;
            // b plays the role of q in the click path, with the same two passes for N = 3.
            for (int b = 2; b < N + 1; b++) {
                i = N - b + 2;
                W = A[i - 1][NPLUS1 - 1];
                for (int count = 0; count < NM1; count++) {
                    E = A[i - 2][NPLUS1 - 1] - W * A[i - 2][j];
                    A[i - 2][NPLUS1 - 1] = E;

                    i = i - 1;
                }

                j = j - 1;
                NM1 = NM1 - 1;
            }
            for (int v = 0; v < N; v++) {
                Res[v] = A[v][NPLUS1 - 1];
                x = (double) Math.round(Res[0] * 1000000) / 1000000;
                y = (double) Math.round(Res[1] * 1000000) / 1000000;
                z = (double) Math.round(Res[2] * 1000000) / 1000000;
            }


            x3in3View.setText("x =  " + x);
            y3in3View.setText("y =  " + y);
            z3in3View.setText("z =  " + z);
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load leaves mAd unloaded, so due clicks fall through to the direct solve.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Completion enables the button again and starts loading the next ad.
     */
    @Override
    public void onRewardedVideoCompleted() {
        button2.setEnabled(true);
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000" ,new AdRequest.Builder().build());
    }

    // Swaps the pivot row with the rows below until a non-zero pivot is found.
    private void ReOrder() {
        final TextView x3in3View = findViewById(R.id.textView1);
        final TextView y3in3View = findViewById(R.id.textView2);
        final TextView z3in3View = findViewById(R.id.textView14);

        // Swaps build on each other rather than being undone, so after g = 2 the original row I1
        // sits at I1 + 1. Only columns from I1 onward are swapped, because earlier columns are not
        // read again. The last pass, g = MAXI + 1, swaps with row I1 + 1 again, so the original row
        // comes back when no row below has a nonzero pivot, and a tiny pivot of its own is kept.
        for(int g=1;g<MAXI+2;g++) {
            // MAXI is at least 1 here because elimination runs only while a row remains below I1,
            // so the modulo is defined. At I1 = 0 with MAXI = 2 the swaps use rows 1, 2, 1; at I1
            // = 1 with MAXI = 1 they use rows 2, 2.
            int swapRow = I1 + (g - 1) % MAXI + 1;
            for (j = I1; j < NPLUS1; j++) {
                TEST = A[I1][j];
                A[I1][j] = A[swapRow][j];
                A[swapRow][j] = TEST;
            }
            // The first nonzero pivot is taken, not the largest. Q keeps the pivot left by the
            // last swap, so the caller sees 0 when every candidate was zero.
            Q = A[I1][I1];
            if (Q != 0) {
                return;
            }
        }
        // These labels stay as set here, because the caller returns on Q == 0 without writing them
        // again.
        x3in3View.setText("x = Not Solvable");
        y3in3View.setText("y = Not Solvable");
        z3in3View.setText("z = Not Solvable");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving counter keeps the ad cadence across rotation, and saving the label text lets the
        // results reappear as shown, Not Solvable included.
        outState.putFloat("counter", counter);
        outState.putDouble("x", x);
        outState.putDouble("y", y);
        outState.putDouble("z", z);
        outState.putDouble("ah", ah);
        outState.putCharSequence("textView1", ((TextView) findViewById(R.id.textView1)).getText());
        outState.putCharSequence("textView2", ((TextView) findViewById(R.id.textView2)).getText());
        outState.putCharSequence("textView14", ((TextView) findViewById(R.id.textView14)).getText());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        final TextView x3in3View = findViewById(R.id.textView1);
        final TextView y3in3View = findViewById(R.id.textView2);
        final TextView z3in3View = findViewById(R.id.textView14);

        // The labels get back the text they had, so they stay blank if no solve happened before
        // saving.
        if(savedInstanceState != null){
            // onRestoreInstanceState runs after onCreate has set counter to 0, so the saved count
            // replaces it and the ad cadence continues.
            counter = savedInstanceState.getFloat("counter");
            x = savedInstanceState.getDouble("x");
            y = savedInstanceState.getDouble("y");
            z = savedInstanceState.getDouble("z");
            ah = savedInstanceState.getDouble("ah");

            x3in3View.setText(savedInstanceState.getCharSequence("textView1"));
            y3in3View.setText(savedInstanceState.getCharSequence("textView2"));
            z3in3View.setText(savedInstanceState.getCharSequence("textView14"));
        }
    }
}

/*
 * Solves six linear equations in six unknowns typed into 42 fields, and puts some solves behind a
 * rewarded video ad. Each press of button2 reads an ad frequency from the Firebase Realtime
 * Database, counts the press, and then either shows the ad, in which case onRewarded does the
 * solve later, or solves at once. Both solve paths copy the fields into the shared 6×7 augmented
 * matrix A, reject blank cells with a dialog, run Gaussian elimination with ReOrder swapping rows
 * for a zero or tiny pivot, back-substitute, and write results rounded to six decimals into six
 * labels. ReOrder works on the fields I1, MAXI, j, Q and A, so it may be called only from inside
 * the elimination loop after those are set. The press counter and the label text survive
 * recreation of the activity through the saved-state bundle.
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * The ad SDK calls back into this activity through the rewarded-video listener methods. All solve
 * state lives in fields rather than locals, so the click path, onRewarded and ReOrder all read and
 * write the same arrays and counters.
 */
public class SixinsixActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Kept as a field so the ad callbacks can enable it after onCreate has returned.
     */
    Button button2;
    /**
     * Counts presses whose database read came back. It is a float, so the ad cadence test below is
     * a float division. It is saved and restored with the instance state.
     */
    public float counter;
    /**
     * The one rewarded ad instance. onCreate loads it, and the open, start and complete callbacks
     * load it again.
     */
    RewardedVideoAd mAd;
    /**
     * Augmented matrix. Row r holds the coefficients of x1 to x6 in columns 0 to 5 and its
     * constant in column 6. Elimination overwrites it in place, and after back substitution column
     * 6 holds the solution.
     */
    public double[][] A=new double[6][7];
    /**
     * Raw text of the same 42 cells in the same row and column layout. It is used only to test for
     * blanks before parsing.
     */
    public String[][] G=new String[6][7];
    /** Field text that holds no number: empty, or a lone "-", "." or "-.". */
    static final String NO_NUMBER = "-?\\.?";
    /**
     * Unrounded solution copied out of column 6 of A.
     */
    public double[] Res=new double[6];
    /**
     * Current pivot value. ReOrder also writes it, and the caller checks it after ReOrder to learn
     * whether a non-zero pivot was found.
     */
    public double Q;
    /**
     * B, C, W, D and E are scratch values for single elimination and substitution steps. None of
     * them carries meaning from one solve to the next.
     */
    public double B;
    public double C;
    public double W;
    public double D;
    public double E;
    /**
     * Holds one cell while ReOrder swaps two rows.
     */
    public double TEST;
    /**
     * Rounded results as shown in the labels. They are also written to the saved-state bundle.
     */
    public double x1,x2,x3,x4,x5,x6;
    /**
     * N is 6 unknowns and NPLUS1 is 7 columns. I1 is the pivot row and column, M is I1 + 1, and
     * MAXI is the count of rows below the pivot. NM1 starts at N - 1 and is counted down by back
     * substitution. ReOrder also uses j, and the caller resets it after each call.
     */
    public Integer MAXI,i,N,NM1,NPLUS1,j,I1,M;
    /**
     * Distance of counter / denom from its nearest whole number; exactly 0 means an ad is due on
     * this press.
     */
    public double ah;
    /**
     * deno is the database value as text and denom is that text parsed as an int.
     */
    public String deno;
    public Integer denom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixinsix);
         // Restarts the cadence on every creation. onRestoreInstanceState runs after onCreate and
         // replaces it with the saved count when there is one.
         counter=0;
        // Nothing waits for initialisation to finish, so the ad load below is requested straight
        // away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The listener is registered before the first load so that the load callbacks reach this
        // activity.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        // The first load. When it finishes, onRewardedVideoAdLoaded enables button2.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
        // These references serve only the clear button. The solve code looks the same ids up again
        // inside its callbacks.
        final EditText a1 = (EditText) findViewById(R.id.editTextNumber1);
        final EditText a2 = (EditText) findViewById(R.id.editTextNumber2);
        final EditText a3 = (EditText) findViewById(R.id.editTextNumber3);
        final EditText a4 = (EditText) findViewById(R.id.editTextNumber4);
        final EditText a5 = (EditText) findViewById(R.id.editTextNumber5);
        final EditText a6 = (EditText) findViewById(R.id.editTextNumber6);
        final EditText a7 = (EditText) findViewById(R.id.editTextNumber7);
        final EditText a8 = (EditText) findViewById(R.id.editTextNumber8);
        final EditText a9 = (EditText) findViewById(R.id.editTextNumber9);
        final EditText a10 = (EditText) findViewById(R.id.editTextNumber10);
        final EditText a11 = (EditText) findViewById(R.id.editTextNumber11);
        final EditText a12 = (EditText) findViewById(R.id.editTextNumber12);
        final EditText a13 = (EditText) findViewById(R.id.editTextNumber13);
        final EditText a14 = (EditText) findViewById(R.id.editTextNumber14);
        final EditText a15 = (EditText) findViewById(R.id.editTextNumber15);
        final EditText a16 = (EditText) findViewById(R.id.editTextNumber16);
        final EditText a17 = (EditText) findViewById(R.id.editTextNumber17);
        final EditText a18 = (EditText) findViewById(R.id.editTextNumber18);
        final EditText a19 = (EditText) findViewById(R.id.editTextNumber19);
        final EditText a20 = (EditText) findViewById(R.id.editTextNumber20);
        final EditText a21 = (EditText) findViewById(R.id.editTextNumber21);
        final EditText a22 = (EditText) findViewById(R.id.editTextNumber22);
        final EditText a23 = (EditText) findViewById(R.id.editTextNumber23);
        final EditText a24 = (EditText) findViewById(R.id.editTextNumber24);
        final EditText a25 = (EditText) findViewById(R.id.editTextNumber25);
        final EditText a26 = (EditText) findViewById(R.id.editTextNumber26);
        final EditText a27 = (EditText) findViewById(R.id.editTextNumber27);
        final EditText a28 = (EditText) findViewById(R.id.editTextNumber28);
        final EditText a29 = (EditText) findViewById(R.id.editTextNumber29);
        final EditText a30 = (EditText) findViewById(R.id.editTextNumber30);
        final EditText a31 = (EditText) findViewById(R.id.editTextNumber31);
        final EditText a32 = (EditText) findViewById(R.id.editTextNumber32);
        final EditText a33 = (EditText) findViewById(R.id.editTextNumber33);
        final EditText a34 = (EditText) findViewById(R.id.editTextNumber34);
        final EditText a35 = (EditText) findViewById(R.id.editTextNumber35);
        final EditText a36 = (EditText) findViewById(R.id.editTextNumber36);
        final EditText a37 = (EditText) findViewById(R.id.editTextNumber37);
        final EditText a38 = (EditText) findViewById(R.id.editTextNumber38);
        final EditText a39 = (EditText) findViewById(R.id.editTextNumber39);
        final EditText a40 = (EditText) findViewById(R.id.editTextNumber40);
        final EditText a41 = (EditText) findViewById(R.id.editTextNumber41);
        final EditText a42 = (EditText) findViewById(R.id.editTextNumber42);
        // Labels for x1 to x6 in order; the last four use the ids textView14 to textView17.
        final TextView outcome1 = (TextView) findViewById(R.id.textView1);
        final TextView outcome2 = (TextView) findViewById(R.id.textView2);
        final TextView outcome3 = (TextView) findViewById(R.id.textView14);
        final TextView outcome4 = (TextView) findViewById(R.id.textView15);
        final TextView outcome5 = (TextView) findViewById(R.id.textView16);
        final TextView outcome6= (TextView) findViewById(R.id.textView17);
        // Empties all 42 inputs but leaves the result labels alone, so the last answer stays on
        // screen until the next solve.
        Button clearbutton = (Button) findViewById(R.id.button1);
        clearbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                a1.setText("");
                a2.setText("");
                a3.setText("");
                a4.setText("");
                a5.setText("");
                a6.setText("");
                a7.setText("");
                a8.setText("");
                a9.setText("");
                a10.setText("");
                a11.setText("");
                a12.setText("");
                a13.setText("");
                a14.setText("");
                a15.setText("");
                a16.setText("");
                a17.setText("");
                a18.setText("");
                a19.setText("");
                a20.setText("");
                a21.setText("");
                a22.setText("");
                a23.setText("");
                a24.setText("");
                a25.setText("");
                a26.setText("");
                a27.setText("");
                a28.setText("");
                a29.setText("");
                a30.setText("");
                a31.setText("");
                a32.setText("");
                a33.setText("");
                a34.setText("");
                a35.setText("");
                a36.setText("");
                a37.setText("");
                a38.setText("");
                a39.setText("");
                a40.setText("");
                a41.setText("");
                a42.setText("");

            }
        });


        // Assigned to the field so that the ad callbacks can reach the same button.
        button2 = (Button) findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {

            // Each press starts one database read. Counting, showing the ad and solving all happen
            // inside onDataChange, so a press whose read never returns changes nothing.
            public void onClick(final View v) {
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                // The node is expected to hold a child adfreq1 whose value is a whole number.
                DatabaseReference subs = database.getReference().child("Freqofads");
                subs.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The ad is shown on every denom-th solve
                        deno = String.valueOf(dataSnapshot.child("adfreq1").getValue());
                        // String.valueOf turns the stored value into text, so a stored 3 becomes
                        // "3" before parsing.
                        denom = Integer.parseInt(deno);
                        // Incremented before the ratio, so the first press is counter 1. With
                        // denom 3, presses 3, 6 and 9 are due.
                        counter++;
                        // counter is a float, so this is a float division. With denom 3, counter 6
                        // gives 2.0, which rounds to 2, so ah is 0 and an ad is due. Counter 7
                        // gives 2.333 minus 2, so ah is about 0.333. A denom of 1 makes every
                        // solve due. A denom of 0 makes the quotient infinite, so ah is never 0 and
                        // no ad is shown.
                        ah = (counter / denom) - Math.round(counter / denom);

                        // A due press shows the ad only if one is loaded. If none is loaded, the
                        // press solves at once and that due slot passes, because counter has
                        // already moved on.
                        if (mAd.isLoaded() && ah == 0) {

                            // Showing the ad does not solve anything here. This press is solved
                            // only if the SDK later calls onRewarded.
                            mAd.show();

                        } else {

            // The fields are looked up again inside the callback, and the solve below reads their
            // text as it stands when the database answers.
            final EditText a1 = (EditText) findViewById(R.id.editTextNumber1);
            final EditText a2 = (EditText) findViewById(R.id.editTextNumber2);
            final EditText a3 = (EditText) findViewById(R.id.editTextNumber3);
            final EditText a4 = (EditText) findViewById(R.id.editTextNumber4);
            final EditText a5 = (EditText) findViewById(R.id.editTextNumber5);
            final EditText a6 = (EditText) findViewById(R.id.editTextNumber6);
            final EditText a7 = (EditText) findViewById(R.id.editTextNumber7);
            final EditText a8 = (EditText) findViewById(R.id.editTextNumber8);
            final EditText a9 = (EditText) findViewById(R.id.editTextNumber9);
            final EditText a10 = (EditText) findViewById(R.id.editTextNumber10);
            final EditText a11 = (EditText) findViewById(R.id.editTextNumber11);
            final EditText a12 = (EditText) findViewById(R.id.editTextNumber12);
            final EditText a13 = (EditText) findViewById(R.id.editTextNumber13);
            final EditText a14 = (EditText) findViewById(R.id.editTextNumber14);
            final EditText a15 = (EditText) findViewById(R.id.editTextNumber15);
            final EditText a16 = (EditText) findViewById(R.id.editTextNumber16);
            final EditText a17 = (EditText) findViewById(R.id.editTextNumber17);
            final EditText a18 = (EditText) findViewById(R.id.editTextNumber18);
            final EditText a19 = (EditText) findViewById(R.id.editTextNumber19);
            final EditText a20 = (EditText) findViewById(R.id.editTextNumber20);
            final EditText a21 = (EditText) findViewById(R.id.editTextNumber21);
            final EditText a22 = (EditText) findViewById(R.id.editTextNumber22);
            final EditText a23 = (EditText) findViewById(R.id.editTextNumber23);
            final EditText a24 = (EditText) findViewById(R.id.editTextNumber24);
            final EditText a25 = (EditText) findViewById(R.id.editTextNumber25);
            final EditText a26 = (EditText) findViewById(R.id.editTextNumber26);
            final EditText a27 = (EditText) findViewById(R.id.editTextNumber27);
            final EditText a28 = (EditText) findViewById(R.id.editTextNumber28);
            final EditText a29 = (EditText) findViewById(R.id.editTextNumber29);
            final EditText a30 = (EditText) findViewById(R.id.editTextNumber30);
            final EditText a31 = (EditText) findViewById(R.id.editTextNumber31);
            final EditText a32 = (EditText) findViewById(R.id.editTextNumber32);
            final EditText a33 = (EditText) findViewById(R.id.editTextNumber33);
            final EditText a34 = (EditText) findViewById(R.id.editTextNumber34);
            final EditText a35 = (EditText) findViewById(R.id.editTextNumber35);
            final EditText a36 = (EditText) findViewById(R.id.editTextNumber36);
            final EditText a37 = (EditText) findViewById(R.id.editTextNumber37);
            final EditText a38 = (EditText) findViewById(R.id.editTextNumber38);
            final EditText a39 = (EditText) findViewById(R.id.editTextNumber39);
            final EditText a40 = (EditText) findViewById(R.id.editTextNumber40);
            final EditText a41 = (EditText) findViewById(R.id.editTextNumber41);
            final EditText a42 = (EditText) findViewById(R.id.editTextNumber42);
            final TextView outcome1 = (TextView) findViewById(R.id.textView1);
            final TextView outcome2 = (TextView) findViewById(R.id.textView2);
            final TextView outcome3 = (TextView) findViewById(R.id.textView14);
            final TextView outcome4 = (TextView) findViewById(R.id.textView15);
            final TextView outcome5 = (TextView) findViewById(R.id.textView16);
            final TextView outcome6= (TextView) findViewById(R.id.textView17);


        // Set on every solve because back substitution counts other shared counters down.
        N=6;
        NPLUS1 = N+1;
        // Fields are not numbered row by row: row 0 takes a1, a2, a3, a7, a13, a21 and a31, the
        // last being its constant. The parsing block below must read the same field for each cell,
        // or a cell could pass the blank check while a different field is parsed.
        G[0][0]=a1.getText().toString();
        G[0][1]=a2.getText().toString();
        G[0][2]=a3.getText().toString();
        G[0][3]=a7.getText().toString();
        G[0][4]=a13.getText().toString();
        G[0][5]=a21.getText().toString();
        G[0][6]=a31.getText().toString();
        G[1][0]=a4.getText().toString();
        G[1][1]=a5.getText().toString();
        G[1][2]=a6.getText().toString();
        G[1][3]=a8.getText().toString();
        G[1][4]=a14.getText().toString();
        G[1][5]=a22.getText().toString();
        G[1][6]=a32.getText().toString();
        G[2][0]=a9.getText().toString();
        G[2][1]=a10.getText().toString();
        G[2][2]=a11.getText().toString();
        G[2][3]=a12.getText().toString();
        G[2][4]=a15.getText().toString();
        G[2][5]=a23.getText().toString();
        G[2][6]=a33.getText().toString();
        G[3][0]=a16.getText().toString();
        G[3][1]=a17.getText().toString();
        G[3][2]=a18.getText().toString();
        G[3][3]=a19.getText().toString();
        G[3][4]=a20.getText().toString();
        G[3][5]=a24.getText().toString();
        G[3][6]=a34.getText().toString();
        G[4][0]=a25.getText().toString();
        G[4][1]=a26.getText().toString();
        G[4][2]=a27.getText().toString();
        G[4][3]=a28.getText().toString();
        G[4][4]=a29.getText().toString();
        G[4][5]=a30.getText().toString();
        G[4][6]=a35.getText().toString();
        // Row 5 takes a36 to a41 in order and a42 as its constant, while rows 0 to 4 take their
        // constants from a31 to a35.
        G[5][0]=a36.getText().toString();
        G[5][1]=a37.getText().toString();
        G[5][2]=a38.getText().toString();
        G[5][3]=a39.getText().toString();
        G[5][4]=a40.getText().toString();
        G[5][5]=a41.getText().toString();
        G[5][6]=a42.getText().toString();


        // Every one of the 42 cells must hold a number, not nothing or a lone "-" or ".". Any blank
        // shows the dialog below and leaves the matrix and labels unchanged.
        if( (!G[0][0].matches(NO_NUMBER)) &&(!G[0][1].matches(NO_NUMBER)) && (!G[0][2].matches(NO_NUMBER)) && (!G[0][3].matches(NO_NUMBER))&& (!G[0][4].matches(NO_NUMBER)) && (!G[0][5].matches(NO_NUMBER)) && (!G[0][6].matches(NO_NUMBER)) &&
                (!G[1][0].matches(NO_NUMBER)) && (!G[1][1].matches(NO_NUMBER)) && (!G[1][2].matches(NO_NUMBER)) && (!G[1][3].matches(NO_NUMBER))&& (!G[1][4].matches(NO_NUMBER))&& (!G[1][5].matches(NO_NUMBER))&& (!G[1][6].matches(NO_NUMBER)) &&
                (!G[2][0].matches(NO_NUMBER))&&(!G[2][1].matches(NO_NUMBER)) && (!G[2][2].matches(NO_NUMBER)) && (!G[2][3].matches(NO_NUMBER))&& (!G[2][4].matches(NO_NUMBER))&& (!G[2][5].matches(NO_NUMBER))&& (!G[2][6].matches(NO_NUMBER)) &&
                (!G[3][0].matches(NO_NUMBER))&&(!G[3][1].matches(NO_NUMBER)) && (!G[3][2].matches(NO_NUMBER)) && (!G[3][3].matches(NO_NUMBER))&& (!G[3][4].matches(NO_NUMBER))&& (!G[3][5].matches(NO_NUMBER))&& (!G[3][6].matches(NO_NUMBER)) &&
                (!G[4][0].matches(NO_NUMBER))&&(!G[4][1].matches(NO_NUMBER)) && (!G[4][2].matches(NO_NUMBER)) && (!G[4][3].matches(NO_NUMBER))&& (!G[4][4].matches(NO_NUMBER))&& (!G[4][5].matches(NO_NUMBER))&& (!G[4][6].matches(NO_NUMBER)) &&
                (!G[5][0].matches(NO_NUMBER)) && (!G[5][1].matches(NO_NUMBER)) && (!G[5][2].matches(NO_NUMBER)) && (!G[5][3].matches(NO_NUMBER))&& (!G[5][4].matches(NO_NUMBER))&& (!G[5][5].matches(NO_NUMBER))&& (!G[5][6].matches(NO_NUMBER)) ) {

            // Each cell is parsed from the same field that G checked. Text such as "3." or ".5"
            // passes the check and parses as 3.0 and 0.5.
            A[0][0] = Double.parseDouble(a1.getText().toString());
            A[0][1] = Double.parseDouble(a2.getText().toString());
            A[0][2] = Double.parseDouble(a3.getText().toString());
            A[0][3] = Double.parseDouble(a7.getText().toString());
            A[0][4] = Double.parseDouble(a13.getText().toString());
            A[0][5] = Double.parseDouble(a21.getText().toString());
            A[0][6] = Double.parseDouble(a31.getText().toString());
            A[1][0] = Double.parseDouble(a4.getText().toString());
            A[1][1] = Double.parseDouble(a5.getText().toString());
            A[1][2] = Double.parseDouble(a6.getText().toString());
            A[1][3] = Double.parseDouble(a8.getText().toString());
            A[1][4] = Double.parseDouble(a14.getText().toString());
            A[1][5] = Double.parseDouble(a22.getText().toString());
            A[1][6] = Double.parseDouble(a32.getText().toString());
            A[2][0] = Double.parseDouble(a9.getText().toString());
            A[2][1] = Double.parseDouble(a10.getText().toString());
            A[2][2] = Double.parseDouble(a11.getText().toString());
            A[2][3] = Double.parseDouble(a12.getText().toString());
            A[2][4] = Double.parseDouble(a15.getText().toString());
            A[2][5] = Double.parseDouble(a23.getText().toString());
            A[2][6] = Double.parseDouble(a33.getText().toString());
            A[3][0] = Double.parseDouble(a16.getText().toString());
            A[3][1] = Double.parseDouble(a17.getText().toString());
            A[3][2] = Double.parseDouble(a18.getText().toString());
            A[3][3] = Double.parseDouble(a19.getText().toString());
            A[3][4] = Double.parseDouble(a20.getText().toString());
            A[3][5] = Double.parseDouble(a24.getText().toString());
            A[3][6] = Double.parseDouble(a34.getText().toString());
            A[4][0] = Double.parseDouble(a25.getText().toString());
            A[4][1] = Double.parseDouble(a26.getText().toString());
            A[4][2] = Double.parseDouble(a27.getText().toString());
            A[4][3] = Double.parseDouble(a28.getText().toString());
            A[4][4] = Double.parseDouble(a29.getText().toString());
            A[4][5] = Double.parseDouble(a30.getText().toString());
            A[4][6] = Double.parseDouble(a35.getText().toString());
            A[5][0] = Double.parseDouble(a36.getText().toString());
            A[5][1] = Double.parseDouble(a37.getText().toString());
            A[5][2] = Double.parseDouble(a38.getText().toString());
            A[5][3] = Double.parseDouble(a39.getText().toString());
            A[5][4] = Double.parseDouble(a40.getText().toString());
            A[5][5] = Double.parseDouble(a41.getText().toString());
            A[5][6] = Double.parseDouble(a42.getText().toString());


        // NM1 is reset to 5 and MAXI to 6 because the previous solve left NM1 at 0 and MAXI at 1.
        // I1 starts at the first pivot.
        NM1 = N-1;
        MAXI=N;
        I1=0;

        // Forward elimination: normalise the pivot row, then clear the rows below it
        while (I1<NM1) {
            // MAXI is decremented before use, so at pivot I1 it equals 5 - I1: 5 rows below pivot
            // 0, and 1 row below pivot 4.
            MAXI=MAXI-1;
            Q = A[I1][I1];
            // A tiny non-zero pivot also calls ReOrder, which takes the first lower row with a
            // non-zero entry in this column, not the largest one. If there is none, ReOrder
            // restores the original small pivot.
            if (Q == 0 || Math.abs(Q) < 0.00001) {
                ReOrder();
                // Q still being 0 means ReOrder found no usable row and has already written Not
                // Solvable to the labels, so this leaves onDataChange.
                if (Q == 0)
                    return;
            }
            // Division starts at the pivot column, since the cells to its left are never read
            // again. Q is held apart, so dividing the pivot cell to 1 first does not change the
            // divisor for the later cells. For example, the row [2, 4, …, 8] becomes [1, 2, …, 4].
            M=I1+1;
            j=M-1;
            while (j<NPLUS1) {
                B = A[I1][j] / Q;
                A[I1][j] = B;
                j=j+1;
            }
            // Each lower row i + 1 loses W times the normalised pivot row from column M onward.
            // Its own pivot-column cell is not written and keeps W, but later steps read only
            // columns to the right of it. Example: W = 3, pivot row [1, 2, …, 4], lower row [3, 5,
            // …, 9] gives 5 - 6 = -1 and a constant of 9 - 12 = -3.
            for (i = I1; i<NM1; i=i+1) {
                W=A[i+1][I1];

                for (j=M; j<NPLUS1; j=j+1) {
                    C = (A[i+1][j] - (W * A[I1][j]));
                    A[i + 1][j] = C;
                }

            }
            I1=I1+1;
        }
            // The last row is never normalised because the loop stops at I1 = 4, so its diagonal
            // keeps its reduced raw value. Only an exact 0 counts as Not Solvable here.
            if (A[N - 1][N - 1] == 0) {
                outcome1.setText("x1 = Not Solvable");
                outcome2.setText("x2 = Not Solvable");
                outcome3.setText("x3 = Not Solvable");
                outcome4.setText("x4 = Not Solvable");
                outcome5.setText("x5 = Not Solvable");
                outcome6.setText("x6 = Not Solvable");
                return;
            }

        // Back substitution into the last column
        D = A[N - 1][NPLUS1 - 1] / A [N - 1][N - 1];
        // D is x6, the last row's constant divided by its diagonal. Storing it in column 6 means
        // that, once the loop below ends, all of column 6 is the solution.
        A[N - 1][NPLUS1 - 1] = D;
        // j is the column whose solved value is subtracted next, starting with x6 in column 5.
        j = N - 1;

        // k runs from 2 to 6 and i starts at 8 - k. For k = 2, W is x6 and rows 4 down to 0 lose
        // x6 times their column-5 coefficient. The last pass, k = 6, subtracts x2 from row 0
        // alone. Rows 0 to 4 have a diagonal of 1, so each constant ends up equal to its unknown.
        for (int k = 2; k < N + 1; k=k+1) {
            i = N - k + 2;
            W = A[i - 1][NPLUS1 - 1];
            // NM1 equals the number of rows above the row that was just solved. i counts down, so
            // i - 2 walks upward through those rows.
            for (int m = 0; m < NM1; m=m+1) {
                E = A[i-2][NPLUS1 - 1] - (W * A[i-2][j]);

                A[i-2][NPLUS1 - 1] = E;
                i=i-1;
            }
            j=j-1;
            // NM1 shrinks together with j and ends at 0, which is why each solve must set it again
            // before elimination.
            NM1=NM1-1;
        }

        // Column 6 now holds x1 to x6 unrounded.
        for (int k = 0; k < N; k=k+1) {
            Res[k] = A [k][NPLUS1 - 1];
        }
        // Rounds to six decimals: 0.33333333 × 1e6 is 333333.33, which rounds to 333333 and
        // divides back to 0.333333. Likewise 2.0000004 becomes 2.0.
        x1 = Res[0];
        x1 = Math.round(x1*1000000);
        x1= x1 / 1000000;
        x2 = Res[1];
        x2 = Math.round(x2*1000000);
        x2= x2 / 1000000;
        x3 = Res[2];
        x3 = Math.round(x3*1000000);
        x3= x3 / 1000000;
        x4 = Res[3];
        x4 = Math.round(x4*1000000);
        x4= x4 / 1000000;
        x5 = Res[4];
        x5 = Math.round(x5*1000000);
        x5= x5 / 1000000;
        x6 = Res[5];
        x6 = Math.round(x6*1000000);
        x6= x6 / 1000000;

        // The double is appended as Java's default text, so a result of 2 shows as "2.0".
        outcome1.setText("x1 =  " + x1);
        outcome2.setText("x2 =  " + x2);
        outcome3.setText("x3 =  " + x3);
        outcome4.setText("x4 =  " + x4);
        outcome5.setText("x5 =  " + x5);
        outcome6.setText("x6 =  " + x6);
    }
                            else{
                        // Reached when any cell is blank. Nothing is parsed or solved, and counter
                        // has still been incremented for this press.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SixinsixActivity.this);
                        // Not cancellable, so only the OK button closes it.
                        builder.setCancelable(false);
                        // The title is HTML, so Html.fromHtml applies the font colour.
                        String title ="<font color='#509324'>Incomplete input</font>";

                        builder.setTitle(Html.fromHtml(title));
                        builder.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                } }

                    // A cancelled read leaves counter and the labels untouched, and no dialog is
                    // shown.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

            }

        });
}
    // Swaps the pivot row with the rows below it until a non-zero pivot is found
    private void ReOrder() {

            // ReOrder looks up the labels so it can report Not Solvable itself; the caller only
            // checks Q afterwards.
            final TextView outcome1 = (TextView) findViewById(R.id.textView1);
            final TextView outcome2 = (TextView) findViewById(R.id.textView2);
            final TextView outcome3 = (TextView) findViewById(R.id.textView14);
            final TextView outcome4 = (TextView) findViewById(R.id.textView15);
            final TextView outcome5 = (TextView) findViewById(R.id.textView16);
            final TextView outcome6= (TextView) findViewById(R.id.textView17);

        // k numbers the swap attempts, starting at 1.
        int k=1;
        // MAXI is the count of rows below the pivot, so the row swapped in never passes row 5. The
        // last step, k = MAXI + 1, swaps with row I1 + 1 again and so brings the original row back;
        // its pivot, however small, is kept when every lower row has 0 there.
        while (k<MAXI+2) {
            // Example with I1 = 2 and MAXI = 3: k = 1, 2, 3 swap with rows 3, 4 and 5, and k = 4
            // gives (3 % 3) + 3 = row 3 again. Each swap goes through row I1, so the lower rows
            // end up rotated. Reordering equations does not change the solution.
            int swapRow = I1 + (k - 1) % MAXI + 1;
            // Only columns from I1 onward are swapped, because the cells to their left in these
            // rows are never read again. The shared field j is reused here.
            for (j = I1; j < NPLUS1; j++) {
                TEST = A[I1][j];

                A[I1][j] = A[swapRow][j];
                A[swapRow][j] = TEST;
            }
            // Updates the shared pivot that the caller tests once ReOrder returns.
            Q = A[I1][I1];
            // The first non-zero value wins whatever its size, so a lower entry of 0.000001 is
            // accepted as the pivot.
            if (Q != 0) {
                return;
            }
            k=k+1;

    }
        // Reached only when the original row and every lower row have exactly 0 in column I1.
        outcome1.setText("x1 = Not Solvable");
        outcome2.setText("x2 = Not Solvable");
        outcome3.setText("x3 = Not Solvable");
        outcome4.setText("x4 = Not Solvable");
        outcome5.setText("x5 = Not Solvable");
        outcome6.setText("x6 = Not Solvable");

    }
    @Override
    public void onRewardedVideoAdLoaded() {

        // Runs each time any load finishes, including the reloads started from the other
        // callbacks, and enables the solve button.
        button2.setEnabled(true);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Starts loading the next ad as soon as this one opens, so another may be ready for the
        // next due press.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoStarted() {
        // Requests another load when playback starts.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

    }

    /**
     * Closing without a reward leaves that press unsolved; a new press increments counter again.
     */
    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Repeats the solve from button2's callback on the fields' current text. It is the only place
     * where a press that showed the ad gets solved. Any change to the field mapping, checks,
     * elimination or display must be made in both places.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        final EditText a1 = (EditText) findViewById(R.id.editTextNumber1);
        final EditText a2 = (EditText) findViewById(R.id.editTextNumber2);
        final EditText a3 = (EditText) findViewById(R.id.editTextNumber3);
        final EditText a4 = (EditText) findViewById(R.id.editTextNumber4);
        final EditText a5 = (EditText) findViewById(R.id.editTextNumber5);
        final EditText a6 = (EditText) findViewById(R.id.editTextNumber6);
        final EditText a7 = (EditText) findViewById(R.id.editTextNumber7);
        final EditText a8 = (EditText) findViewById(R.id.editTextNumber8);
        final EditText a9 = (EditText) findViewById(R.id.editTextNumber9);
        final EditText a10 = (EditText) findViewById(R.id.editTextNumber10);
        final EditText a11 = (EditText) findViewById(R.id.editTextNumber11);
        final EditText a12 = (EditText) findViewById(R.id.editTextNumber12);
        final EditText a13 = (EditText) findViewById(R.id.editTextNumber13);
        final EditText a14 = (EditText) findViewById(R.id.editTextNumber14);
        final EditText a15 = (EditText) findViewById(R.id.editTextNumber15);
        final EditText a16 = (EditText) findViewById(R.id.editTextNumber16);
        final EditText a17 = (EditText) findViewById(R.id.editTextNumber17);
        final EditText a18 = (EditText) findViewById(R.id.editTextNumber18);
        final EditText a19 = (EditText) findViewById(R.id.editTextNumber19);
        final EditText a20 = (EditText) findViewById(R.id.editTextNumber20);
        final EditText a21 = (EditText) findViewById(R.id.editTextNumber21);
        final EditText a22 = (EditText) findViewById(R.id.editTextNumber22);
        final EditText a23 = (EditText) findViewById(R.id.editTextNumber23);
        final EditText a24 = (EditText) findViewById(R.id.editTextNumber24);
        final EditText a25 = (EditText) findViewById(R.id.editTextNumber25);
        final EditText a26 = (EditText) findViewById(R.id.editTextNumber26);
        final EditText a27 = (EditText) findViewById(R.id.editTextNumber27);
        final EditText a28 = (EditText) findViewById(R.id.editTextNumber28);
        final EditText a29 = (EditText) findViewById(R.id.editTextNumber29);
        final EditText a30 = (EditText) findViewById(R.id.editTextNumber30);
        final EditText a31 = (EditText) findViewById(R.id.editTextNumber31);
        final EditText a32 = (EditText) findViewById(R.id.editTextNumber32);
        final EditText a33 = (EditText) findViewById(R.id.editTextNumber33);
        final EditText a34 = (EditText) findViewById(R.id.editTextNumber34);
        final EditText a35 = (EditText) findViewById(R.id.editTextNumber35);
        final EditText a36 = (EditText) findViewById(R.id.editTextNumber36);
        final EditText a37 = (EditText) findViewById(R.id.editTextNumber37);
        final EditText a38 = (EditText) findViewById(R.id.editTextNumber38);
        final EditText a39 = (EditText) findViewById(R.id.editTextNumber39);
        final EditText a40 = (EditText) findViewById(R.id.editTextNumber40);
        final EditText a41 = (EditText) findViewById(R.id.editTextNumber41);
        final EditText a42 = (EditText) findViewById(R.id.editTextNumber42);
        final TextView outcome1 = (TextView) findViewById(R.id.textView1);
        final TextView outcome2 = (TextView) findViewById(R.id.textView2);
        final TextView outcome3 = (TextView) findViewById(R.id.textView14);
        final TextView outcome4 = (TextView) findViewById(R.id.textView15);
        final TextView outcome5 = (TextView) findViewById(R.id.textView16);
        final TextView outcome6= (TextView) findViewById(R.id.textView17);


            // N and NPLUS1 are set again because this path can run without the click path having
            // set them.
            N=6;
            NPLUS1 = N+1;
            // The field-to-cell mapping here must match the one in the click path and the parsing
            // block below.
            G[0][0]=a1.getText().toString();
            G[0][1]=a2.getText().toString();
            G[0][2]=a3.getText().toString();
            G[0][3]=a7.getText().toString();
            G[0][4]=a13.getText().toString();
            G[0][5]=a21.getText().toString();
            G[0][6]=a31.getText().toString();
            G[1][0]=a4.getText().toString();
            G[1][1]=a5.getText().toString();
            G[1][2]=a6.getText().toString();
            G[1][3]=a8.getText().toString();
            G[1][4]=a14.getText().toString();
            G[1][5]=a22.getText().toString();
            G[1][6]=a32.getText().toString();
            G[2][0]=a9.getText().toString();
            G[2][1]=a10.getText().toString();
            G[2][2]=a11.getText().toString();
            G[2][3]=a12.getText().toString();
            G[2][4]=a15.getText().toString();
            G[2][5]=a23.getText().toString();
            G[2][6]=a33.getText().toString();
            G[3][0]=a16.getText().toString();
            G[3][1]=a17.getText().toString();
            G[3][2]=a18.getText().toString();
            G[3][3]=a19.getText().toString();
            G[3][4]=a20.getText().toString();
            G[3][5]=a24.getText().toString();
            G[3][6]=a34.getText().toString();
            G[4][0]=a25.getText().toString();
            G[4][1]=a26.getText().toString();
            G[4][2]=a27.getText().toString();
            G[4][3]=a28.getText().toString();
            G[4][4]=a29.getText().toString();
            G[4][5]=a30.getText().toString();
            G[4][6]=a35.getText().toString();
            G[5][0]=a36.getText().toString();
            G[5][1]=a37.getText().toString();
            G[5][2]=a38.getText().toString();
            G[5][3]=a39.getText().toString();
            G[5][4]=a40.getText().toString();
            G[5][5]=a41.getText().toString();
            G[5][6]=a42.getText().toString();


            // The same blank test as the click path: every cell must hold more than "", "-", "."
            // or "-.".
            if ((!G[0][0].matches(NO_NUMBER)) && (!G[0][1].matches(NO_NUMBER)) && (!G[0][2].matches(NO_NUMBER)) && (!G[0][3].matches(NO_NUMBER)) && (!G[0][4].matches(NO_NUMBER)) && (!G[0][5].matches(NO_NUMBER)) && (!G[0][6].matches(NO_NUMBER)) &&
                    (!G[1][0].matches(NO_NUMBER)) && (!G[1][1].matches(NO_NUMBER)) && (!G[1][2].matches(NO_NUMBER)) && (!G[1][3].matches(NO_NUMBER)) && (!G[1][4].matches(NO_NUMBER)) && (!G[1][5].matches(NO_NUMBER)) && (!G[1][6].matches(NO_NUMBER)) &&
                    (!G[2][0].matches(NO_NUMBER)) && (!G[2][1].matches(NO_NUMBER)) && (!G[2][2].matches(NO_NUMBER)) && (!G[2][3].matches(NO_NUMBER)) && (!G[2][4].matches(NO_NUMBER)) && (!G[2][5].matches(NO_NUMBER)) && (!G[2][6].matches(NO_NUMBER)) &&
                    (!G[3][0].matches(NO_NUMBER)) && (!G[3][1].matches(NO_NUMBER)) && (!G[3][2].matches(NO_NUMBER)) && (!G[3][3].matches(NO_NUMBER)) && (!G[3][4].matches(NO_NUMBER)) && (!G[3][5].matches(NO_NUMBER)) && (!G[3][6].matches(NO_NUMBER)) &&
                    (!G[4][0].matches(NO_NUMBER)) && (!G[4][1].matches(NO_NUMBER)) && (!G[4][2].matches(NO_NUMBER)) && (!G[4][3].matches(NO_NUMBER)) && (!G[4][4].matches(NO_NUMBER)) && (!G[4][5].matches(NO_NUMBER)) && (!G[4][6].matches(NO_NUMBER)) &&
                    (!G[5][0].matches(NO_NUMBER)) && (!G[5][1].matches(NO_NUMBER)) && (!G[5][2].matches(NO_NUMBER)) && (!G[5][3].matches(NO_NUMBER)) && (!G[5][4].matches(NO_NUMBER)) && (!G[5][5].matches(NO_NUMBER)) && (!G[5][6].matches(NO_NUMBER)))


            {

                // Parsed from the same fields that G was read from, cell for cell.
                A[0][0] = Double.parseDouble(a1.getText().toString());
                A[0][1] = Double.parseDouble(a2.getText().toString());
                A[0][2] = Double.parseDouble(a3.getText().toString());
                A[0][3] = Double.parseDouble(a7.getText().toString());
                A[0][4] = Double.parseDouble(a13.getText().toString());
                A[0][5] = Double.parseDouble(a21.getText().toString());
                A[0][6] = Double.parseDouble(a31.getText().toString());
                A[1][0] = Double.parseDouble(a4.getText().toString());
                A[1][1] = Double.parseDouble(a5.getText().toString());
                A[1][2] = Double.parseDouble(a6.getText().toString());
                A[1][3] = Double.parseDouble(a8.getText().toString());
                A[1][4] = Double.parseDouble(a14.getText().toString());
                A[1][5] = Double.parseDouble(a22.getText().toString());
                A[1][6] = Double.parseDouble(a32.getText().toString());
                A[2][0] = Double.parseDouble(a9.getText().toString());
                A[2][1] = Double.parseDouble(a10.getText().toString());
                A[2][2] = Double.parseDouble(a11.getText().toString());
                A[2][3] = Double.parseDouble(a12.getText().toString());
                A[2][4] = Double.parseDouble(a15.getText().toString());
                A[2][5] = Double.parseDouble(a23.getText().toString());
                A[2][6] = Double.parseDouble(a33.getText().toString());
                A[3][0] = Double.parseDouble(a16.getText().toString());
                A[3][1] = Double.parseDouble(a17.getText().toString());
                A[3][2] = Double.parseDouble(a18.getText().toString());
                A[3][3] = Double.parseDouble(a19.getText().toString());
                A[3][4] = Double.parseDouble(a20.getText().toString());
                A[3][5] = Double.parseDouble(a24.getText().toString());
                A[3][6] = Double.parseDouble(a34.getText().toString());
                A[4][0] = Double.parseDouble(a25.getText().toString());
                A[4][1] = Double.parseDouble(a26.getText().toString());
                A[4][2] = Double.parseDouble(a27.getText().toString());
                A[4][3] = Double.parseDouble(a28.getText().toString());
                A[4][4] = Double.parseDouble(a29.getText().toString());
                A[4][5] = Double.parseDouble(a30.getText().toString());
                A[4][6] = Double.parseDouble(a35.getText().toString());
                A[5][0] = Double.parseDouble(a36.getText().toString());
                A[5][1] = Double.parseDouble(a37.getText().toString());
                A[5][2] = Double.parseDouble(a38.getText().toString());
                A[5][3] = Double.parseDouble(a39.getText().toString());
                A[5][4] = Double.parseDouble(a40.getText().toString());
                A[5][5] = Double.parseDouble(a41.getText().toString());
                A[5][6] = Double.parseDouble(a42.getText().toString());


            // After a completed solve NM1 is 0 and MAXI is 1, so both must be reset here before
            // elimination.
            NM1 = N-1;
                MAXI=N;
            I1=0;

            // Forward elimination: normalise the pivot row, then clear the rows below it
            while (I1<NM1) {
                MAXI=MAXI-1;
                Q = A[I1][I1];
                // Example: if A[0][0] is 0 and A[1][0] is 3, ReOrder's first swap brings row 1 up
                // and Q becomes 3.
                if (Q == 0 || Math.abs(Q) < 0.00001) {
                    ReOrder();
                    // This return leaves onRewarded entirely; the labels already show Not Solvable
                    // from ReOrder.
                    if (Q == 0)
                        return;
                }
                // After this loop A[I1][I1] is exactly 1, which the back substitution relies on
                // for rows 0 to 4.
                M=I1+1;
                j=M-1;
                while (j<NPLUS1) {
                    B = A[I1][j] / Q;
                    A[I1][j] = B;
                    j=j+1;
                }
                // Example: pivot row [1, -1, …, 2] and a lower row with W = 4 and constant 10 give
                // a new constant of 10 - 8 = 2.
                for (i = I1; i<NM1; i=i+1) {
                    W=A[i+1][I1];

                    for (j=M; j<NPLUS1; j=j+1) {
                        C = (A[i+1][j] - (W * A[I1][j]));
                        A[i + 1][j] = C;
                    }

                }
                I1=I1+1;
            }
                // Only an exact 0 on the last diagonal stops the solve here.
                if (A[N - 1][N - 1] == 0) {
                    outcome1.setText("x1 = Not Solvable");
                    outcome2.setText("x2 = Not Solvable");
                    outcome3.setText("x3 = Not Solvable");
                    outcome4.setText("x4 = Not Solvable");
                    outcome5.setText("x5 = Not Solvable");
                    outcome6.setText("x6 = Not Solvable");
                    return;
                }

            // Back substitution into the last column
            D = A[N - 1][NPLUS1 - 1] / A [N - 1][N - 1];
            // x6 goes into column 6 so that the loop below can treat it like every other solved
            // value.
            A[N - 1][NPLUS1 - 1] = D;
            j = N - 1;

            // Five passes, using x6, x5, x4, x3 and then x2 in turn. Each pass clears one more
            // column from the constants above it.
            for (int k = 2; k < N + 1; k=k+1) {
                i = N - k + 2;
                W = A[i - 1][NPLUS1 - 1];
                // The inner count goes 5, 4, 3, 2, 1 over the passes, one for each row above the
                // solved one.
                for (int m = 0; m < NM1; m=m+1) {
                    E = A[i-2][NPLUS1 - 1] - (W * A[i-2][j]);

                    A[i-2][NPLUS1 - 1] = E;
                    i=i-1;
                }
                j=j-1;
                // Leaves NM1 at 0, which the next solve resets.
                NM1=NM1-1;
            }

            // Res takes the unrounded values before rounding.
            for (int k = 0; k < N; k=k+1) {
                Res[k] = A [k][NPLUS1 - 1];
            }
            // Negative values round the same way: -1.2345678 becomes -1234567.8, then -1234568,
            // then -1.234568.
            x1 = Res[0];
            x1 = Math.round(x1*1000000);
            x1= x1 / 1000000;
            x2 = Res[1];
            x2 = Math.round(x2*1000000);
            x2= x2 / 1000000;
            x3 = Res[2];
            x3 = Math.round(x3*1000000);
            x3= x3 / 1000000;
            x4 = Res[3];
            x4 = Math.round(x4*1000000);
            x4= x4 / 1000000;
            x5 = Res[4];
            x5 = Math.round(x5*1000000);
            x5= x5 / 1000000;
            x6 = Res[5];
            x6 = Math.round(x6*1000000);
            x6= x6 / 1000000;

            // Overwrites any Not Solvable text left by an earlier solve.
            outcome1.setText("x1 =  " + x1);
            outcome2.setText("x2 =  " + x2);
            outcome3.setText("x3 =  " + x3);
            outcome4.setText("x4 =  " + x4);
            outcome5.setText("x5 =  " + x5);
            outcome6.setText("x6 =  " + x6);
        }

            else{
                // Blank input after the ad shows the same dialog, and nothing is solved.
                AlertDialog.Builder builder = new AlertDialog.Builder(SixinsixActivity.this);
                builder.setCancelable(false);
                String title ="<font color='#509324'>Incomplete input</font>";

                builder.setTitle(Html.fromHtml(title));
                builder.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
                   }

    /**
     * Leaving the app through the ad changes nothing here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * While no ad is loaded, isLoaded is false and every press solves directly.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

        // Enables the button and starts loading the next ad when playback completes.
        button2.setEnabled(true);
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

    }
    @Override
    protected void onSaveInstanceState(Bundle outstate){
        super.onSaveInstanceState(outstate);
        // Only counter, the results, ah and the label text are kept; the matrix is rebuilt from the
        // fields on the next solve. Saving counter keeps the ad cadence across recreation.
        outstate.putFloat("counter",counter);
        // The x values are stored, but on restore the labels get their text from the saved label
        // entries, not from these numbers.
        outstate.putDouble("x1",x1);
        outstate.putDouble("x2",x2);
        outstate.putDouble("x3",x3);
        outstate.putDouble("x4",x4);
        outstate.putDouble("x5",x5);
        outstate.putDouble("x6",x6);
        outstate.putDouble("ah",ah);
        // Label text is saved as shown, including "Not Solvable" or the layout's initial text.
        outstate.putCharSequence("textView1",((TextView) findViewById(R.id.textView1)).getText());
        outstate.putCharSequence("textView2",((TextView) findViewById(R.id.textView2)).getText());
        outstate.putCharSequence("textView14",((TextView) findViewById(R.id.textView14)).getText());
        outstate.putCharSequence("textView15",((TextView) findViewById(R.id.textView15)).getText());
        outstate.putCharSequence("textView16",((TextView) findViewById(R.id.textView16)).getText());
        outstate.putCharSequence("textView17",((TextView) findViewById(R.id.textView17)).getText());



    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        // Runs after onCreate, so the counter restored here replaces the 0 that onCreate set.
        super.onRestoreInstanceState(savedInstanceState);
        final TextView outcome1 = (TextView) findViewById(R.id.textView1);
        final TextView outcome2 = (TextView) findViewById(R.id.textView2);
        final TextView outcome3 = (TextView) findViewById(R.id.textView14);
        final TextView outcome4 = (TextView) findViewById(R.id.textView15);
        final TextView outcome5 = (TextView) findViewById(R.id.textView16);
        final TextView outcome6= (TextView) findViewById(R.id.textView17);
        if(savedInstanceState!=null){
            // With this value restored, a recreated activity keeps the same place in the
            // every-denom-th-press cadence.
            counter=savedInstanceState.getFloat("counter");
            x1=savedInstanceState.getDouble("x1");
            x2=savedInstanceState.getDouble("x2");
            x3=savedInstanceState.getDouble("x3");
            x4=savedInstanceState.getDouble("x4");
            x5=savedInstanceState.getDouble("x5");
            x6=savedInstanceState.getDouble("x6");
           ah =savedInstanceState.getDouble("ah");

            // The labels get back their stored text, so Not Solvable, or no result yet, stays.
            outcome1.setText(savedInstanceState.getCharSequence("textView1"));
            outcome2.setText(savedInstanceState.getCharSequence("textView2"));
            outcome3.setText(savedInstanceState.getCharSequence("textView14"));
            outcome4.setText(savedInstanceState.getCharSequence("textView15"));
            outcome5.setText(savedInstanceState.getCharSequence("textView16"));
            outcome6.setText(savedInstanceState.getCharSequence("textView17"));
        }

    }

}

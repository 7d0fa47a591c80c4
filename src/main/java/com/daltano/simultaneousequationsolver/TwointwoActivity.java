/*
 * Solves two linear equations of the form a·x + b·y = c, typed into six fields. It uses Gaussian
 * elimination with row swapping and back substitution on a 2×3 augmented matrix held in fields.
 * The solve button first reads an ad-frequency value from Firebase Realtime Database and counts
 * the click. On each click whose count is a whole multiple of that value, it shows a rewarded
 * video if one is loaded; otherwise it solves at once. When a shown ad grants its reward,
 * onRewarded runs the same solve. ReOrder relies on A, I1, MAXI, j and Q as the elimination loop
 * left them. The click count and shown results survive activity recreation through the saved state
 * bundle.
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

public class TwointwoActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Solution values after rounding to six decimals; they are also written to and read back from
     * the saved state.
     */
    public double x,y;
    Button button2;
    RewardedVideoAd mAd;
    public double ah;
    /**
     * Number of solve clicks whose database read finished; it is a float so that counter/denom
     * below divides without truncation.
     */
    public float counter;
    /**
     * Elimination indices and sizes. N is the system size (2), NPLUS1 the augmented width, and
     * MAXI the number of rows ReOrder may swap with. The loops below and ReOrder share I1, i, j
     * and M, so a call to ReOrder changes j.
     */
    public Integer N,NPLUS1,I1,NM1,MAXI,M,j,i,denom;
    /**
     * Augmented matrix: row r holds the coefficients of x and y, then the right-hand side. The
     * solve overwrites it in place, so column 2 ends up holding x in row 0 and y in row 1.
     */
    public double[][] A=new double[2][3];
    /**
     * Q is the current pivot, and TEST is the temporary used for swaps in ReOrder. B, W and C hold
     * intermediate values of the row operations.
     */
    public  double Q,B,W,TEST,C;
    public double[] Res=new double[2];
    public String deno;
    /**
     * Raw field text, laid out like A, kept so it can be checked before any parsing.
     */
    public String[][] G=new String[2][3];
    /** Field text that holds no number: empty, or a lone "-", "." or "-.". */
    static final String NO_NUMBER = "-?\\.?";
    public double D;
    public double E;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twointwo);
        // Starts the ad-frequency count from zero; onRestoreInstanceState runs after onCreate and
        // puts back a saved count.
        counter = 0;

        // The completion callback is empty, so nothing waits on initialization before the ad
        // request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        // Requests a rewarded ad at start so that one may be ready by the first click that calls
        // for it; onRewardedVideoAdLoaded enables the solve button when it arrives.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

        final EditText editTextNumber1 = (EditText) findViewById(R.id.editTextNumber1);
        final EditText editTextNumber2 = (EditText) findViewById(R.id.editTextNumber2);
        final EditText editTextNumber3 = (EditText) findViewById(R.id.editTextNumber3);
        final EditText editTextNumber4 = (EditText) findViewById(R.id.editTextNumber4);
        final EditText editTextNumber5 = (EditText) findViewById(R.id.editTextNumber5);
        final EditText editTextNumber6 = (EditText) findViewById(R.id.editTextNumber6);
        final TextView textView1 =(TextView)findViewById(R.id.textView1);
        final TextView textView2 =(TextView)findViewById(R.id.textView2);

        Button button1 = (Button) findViewById(R.id.button1);
        // The clear button empties all six inputs but leaves the result labels and the matrix as
        // they are.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editTextNumber1.setText("");
                editTextNumber2.setText("");
                editTextNumber3.setText("");
                editTextNumber4.setText("");
                editTextNumber5.setText("");
                editTextNumber6.setText("");
            }
        });
        button2 = (Button) findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Looks up the node Freqofads at the database root; its child adfreq1 sets how
                // many clicks pass between ads.
                FirebaseDatabase rootNode=FirebaseDatabase.getInstance();
                DatabaseReference reference =rootNode.getReference();
                DatabaseReference infoRef=reference.child("Freqofads");
                ValueEventListener eventListener=new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        deno= String.valueOf(snapshot.child("adfreq1").getValue());
                        // The stored value is turned into text and then parsed as an integer, so
                        // it must be stored as a whole number.
                        denom=Integer.parseInt(deno);
                        counter=counter+1;
                        // ah is the fractional part of counter/denom, and it is 0 only on
                        // multiples. For example, with denom 3, counter 3 gives 1.0 − 1 = 0, while
                        // counter 4 gives 1.333… − 1 = 0.333…
                        ah=(counter/denom)-Math.round(counter/denom);
                        // If no ad is loaded, the solve runs even on a multiple, so the click
                        // never goes unanswered for lack of an ad.
                        if (mAd.isLoaded() && ah==0){
                            mAd.show();
                        }
                        else {
                    // The views are looked up again here, inside the listener, rather than reusing
                    // the ones from onCreate.
                    final EditText editTextNumber1 = (EditText) findViewById(R.id.editTextNumber1);
                    final EditText editTextNumber2 = (EditText) findViewById(R.id.editTextNumber2);
                    final EditText editTextNumber3 = (EditText) findViewById(R.id.editTextNumber3);
                    final EditText editTextNumber4 = (EditText) findViewById(R.id.editTextNumber4);
                    final EditText editTextNumber5 = (EditText) findViewById(R.id.editTextNumber5);
                    final EditText editTextNumber6 = (EditText) findViewById(R.id.editTextNumber6);
                    final TextView textView1 =(TextView)findViewById(R.id.textView1);
                    final TextView textView2 =(TextView)findViewById(R.id.textView2);

                    // N and NPLUS1 are set again on every solve, because earlier solves change NM1
                    // and MAXI.
                    N=2;
                    NPLUS1=N+1;
                    G[0][0]=editTextNumber1.getText().toString();
                    G[0][1]=editTextNumber2.getText().toString();
                    G[0][2]=editTextNumber3.getText().toString();
                    G[1][0]=editTextNumber4.getText().toString();
                    G[1][1]=editTextNumber5.getText().toString();
                    G[1][2]=editTextNumber6.getText().toString();
                    // Empty fields are caught, and so is text such as "-" or ".", which parseDouble
                    // can't read.
                    if (G[0][0].matches(NO_NUMBER)|| G[0][1].matches(NO_NUMBER)|| G[0][2].matches(NO_NUMBER)|| G[1][0].matches(NO_NUMBER)|| G[1][1].matches(NO_NUMBER)|| G[1][2].matches(NO_NUMBER)){
                        // Cannot be dismissed by tapping outside; only OK closes it, and no solve
                        // runs.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(TwointwoActivity.this);
                        builder1.setCancelable(false);
                        builder1.setTitle(Html.fromHtml("<font color='#509324'>Incomplete input</font>"));
                        builder1.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");
                        builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder1.show();
                    }
                    else {
                        A[0][0]=Double.parseDouble(editTextNumber1.getText().toString());
                        A[0][1]=Double.parseDouble(editTextNumber2.getText().toString());
                        A[0][2]=Double.parseDouble(editTextNumber3.getText().toString());
                        A[1][0]=Double.parseDouble(editTextNumber4.getText().toString());
                        A[1][1]=Double.parseDouble(editTextNumber5.getText().toString());
                        A[1][2]=Double.parseDouble(editTextNumber6.getText().toString());
                        // For N = 2, NM1 is 1, so the elimination loop runs once, with I1 = 0.
                        NM1=N-1;
                        MAXI = N;
 //Forward elimination
                        for (I1= 0;I1<NM1;I1++){
                            // Reduced before any ReOrder call, so for N = 2 ReOrder sees MAXI = 1,
                            // the one row below the pivot.
                            MAXI=MAXI-1;
                            Q=A[I1][I1];
                            // Pivots that are zero or smaller than 1e-5 in size trigger a row
                            // swap, to avoid dividing by a near-zero value.
                            if (Q==0 || Math.abs(Q)<0.00001){
                                ReOrder();
                                // Q is still 0 only when ReOrder found no nonzero pivot in this
                                // column; it has already shown Not Solvable.
                                if (Q==0){
                                    return;
                                }
                            }
                            M=I1+1;
                            // Divides the pivot row from column I1 onward by Q, so the pivot
                            // becomes 1. For example, row [2, 4, 6] becomes [1, 2, 3].
                            for (j=M-1;j<NPLUS1;j++){
                                B=A[I1][j]/Q;
                                A[I1][j]=B;
                            }
                            // Subtracts W times the pivot row from each lower row in columns right
                            // of the pivot. The entry under the pivot is left as it was and is
                            // never read again.
                            for (i=I1;i<NM1;i++){
                                W=A[i+1][I1];
                                for (j=M;j<NPLUS1;j++)
                                {
                                    C=A[i+1][j]-W*A[I1][j];
                                    A[i+1][j]=C;
                                }
                            }
                        }
                        // A zero second pivot means the second equation became 0 = constant. For
                        // example, x + y = 2 with 2x + 2y = 4 gives A[1][1] = 2 − 2·1 = 0.
                        if (A[N-1][N-1]==0){
                            textView1.setText("x = Not Solvable");
                            textView2.setText("y = Not Solvable");
                            return;
                        }
                        // The reduced last row reads A[1][1]·y = A[1][2], so y is stored in place
                        // of the right-hand side.
                        D=A[N-1][NPLUS1-1]/A[N-1][N-1];
                        A[N-1][NPLUS1-1]=D;
                        j=N-1;
 // Substitution
                        for (int I2=2;I2<N+1;I2++){
                            i=N-I2+2;
                            W=A[i-1][NPLUS1-1];
                            for (int k=0;k<NM1;k++){
                                E=A[i-2][NPLUS1-1]-W*A[i-2][j];
                                A[i-2][NPLUS1-1]=E;
                                i=i-1;
                            }
                            j=j-1;
                            NM1=NM1-1;
                        }
  // Get Results x & y
                        for (int row=0;row<N;row++){
                            Res[row]=A[row][NPLUS1-1];
                        }
                        // Rounds to six decimals. For example, 1/3 becomes round(333333.33…) / 1e6
                        // = 0.333333. The division is by the literal, so the result stays a
                        // double.
                        x=(double)Math.round(Res[0] * 1000000) / 1000000;
                        y=(double)Math.round(Res[1] * 1000000) / 1000000;
                        textView1.setText("x =  "+ x);
                        textView2.setText("y =  "+ y);

                    }
                }
            }

            // On a cancelled read nothing here runs, so the counter does not move and that click
            // shows no result.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // Each click reads Freqofads once; the listener is dropped after it runs, so each click
        // increments counter once.
        infoRef.addListenerForSingleValueEvent(eventListener);
            }
        });

    }

    /**
     * Called when an ad finishes loading; the solve button is enabled from here and from
     * onRewardedVideoCompleted.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        button2.setEnabled(true);

    }

    /**
     * Requests the next ad as soon as this one opens, so a later multiple of the frequency may
     * find one loaded.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());
    }

    /**
     * Issues the same request again when playback starts.
     */
    @Override
    public void onRewardedVideoStarted() {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Runs the same validation, elimination and output as the non-ad path of the solve button. A
     * result after an ad therefore appears only when a reward is granted. The two copies must be
     * kept in step when either changes.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        final EditText editTextNumber1 = (EditText) findViewById(R.id.editTextNumber1);
        final EditText editTextNumber2 = (EditText) findViewById(R.id.editTextNumber2);
        final EditText editTextNumber3 = (EditText) findViewById(R.id.editTextNumber3);
        final EditText editTextNumber4 = (EditText) findViewById(R.id.editTextNumber4);
        final EditText editTextNumber5 = (EditText) findViewById(R.id.editTextNumber5);
        final EditText editTextNumber6 = (EditText) findViewById(R.id.editTextNumber6);
        final TextView textView1 =(TextView)findViewById(R.id.textView1);
        final TextView textView2 =(TextView)findViewById(R.id.textView2);

        N=2;
        NPLUS1=N+1;
        G[0][0]=editTextNumber1.getText().toString();
        G[0][1]=editTextNumber2.getText().toString();
        G[0][2]=editTextNumber3.getText().toString();
        G[1][0]=editTextNumber4.getText().toString();
        G[1][1]=editTextNumber5.getText().toString();
        G[1][2]=editTextNumber6.getText().toString();
        if (G[0][0].matches(NO_NUMBER)|| G[0][1].matches(NO_NUMBER)|| G[0][2].matches(NO_NUMBER)|| G[1][0].matches(NO_NUMBER)|| G[1][1].matches(NO_NUMBER)|| G[1][2].matches(NO_NUMBER)){
            AlertDialog.Builder builder1 = new AlertDialog.Builder(TwointwoActivity.this);
            builder1.setCancelable(false);
            builder1.setTitle(Html.fromHtml("<font color='#509324'>Incomplete input</font>"));
            builder1.setMessage("Blanks are not allowed.\n\nInput all numbers or put 0 in places where no coefficient exist.");
            builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder1.show();
        }
        else {
            A[0][0]=Double.parseDouble(editTextNumber1.getText().toString());
            A[0][1]=Double.parseDouble(editTextNumber2.getText().toString());
            A[0][2]=Double.parseDouble(editTextNumber3.getText().toString());
            A[1][0]=Double.parseDouble(editTextNumber4.getText().toString());
            A[1][1]=Double.parseDouble(editTextNumber5.getText().toString());
            A[1][2]=Double.parseDouble(editTextNumber6.getText().toString());
            NM1=N-1;
            MAXI = N;
            //Forward elimination
            for (I1= 0;I1<NM1;I1++){
                MAXI=MAXI-1;
                Q=A[I1][I1];
                // Same pivot threshold as the button path; ReOrder may change Q, A and j here too.
                if (Q==0 || Math.abs(Q)<0.00001){
                    ReOrder();
                    if (Q==0){
                        return;
                    }
                }
                M=I1+1;
                for (j=M-1;j<NPLUS1;j++){
                    B=A[I1][j]/Q;
                    A[I1][j]=B;
                }
                for (i=I1;i<NM1;i++){
                    W=A[i+1][I1];
                    for (j=M;j<NPLUS1;j++)
                    {
                        C=A[i+1][j]-W*A[I1][j];
                        A[i+1][j]=C;
                    }
                }
            }
            // Same singular-system check as the button path, giving the same Not Solvable text.
            if (A[N-1][N-1]==0){
                textView1.setText("x = Not Solvable");
                textView2.setText("y = Not Solvable");
                return;
            }
            D=A[N-1][NPLUS1-1]/A[N-1][N-1];
            A[N-1][NPLUS1-1]=D;
            j=N-1;
            // Substitution
            for (int I2=2;I2<N+1;I2++){
                i=N-I2+2;
                W=A[i-1][NPLUS1-1];
                for (int k=0;k<NM1;k++){
                    E=A[i-2][NPLUS1-1]-W*A[i-2][j];
                    A[i-2][NPLUS1-1]=E;
                    i=i-1;
                }
                j=j-1;
                NM1=NM1-1;
            }
            // Get Results x & y
            for (int row=0;row<N;row++){
                Res[row]=A[row][NPLUS1-1];
            }
            // Same six-decimal rounding as the button path.
            x=(double)Math.round(Res[0] * 1000000) / 1000000;
            y=(double)Math.round(Res[1] * 1000000) / 1000000;
            textView1.setText("x =  "+ x);
            textView2.setText("y =  "+ y);

        }
    }


    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
    /**
     * Enables the button again after playback and requests the next ad.
     */
    @Override
    public void onRewardedVideoCompleted() {
        button2.setEnabled(true);
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());
    }

    /**
     * Swaps row I1 with each row below it in turn, up to MAXI rows, and stops at the first one
     * that gives a nonzero pivot. Columns before I1 are already eliminated, so the swap starts at
     * column I1. The last pass, K = MAXI + 1, swaps with row I1 + 1 again, where the rotation
     * left the first row, so a tiny pivot with only zeros below it is kept. With N = 2, K = 1
     * swaps the two rows and K = 2 swaps them back.
     */
    private void ReOrder() {
                final TextView textView1 = (TextView) findViewById(R.id.textView1);
                final TextView textView2 = (TextView) findViewById(R.id.textView2);
                for (int K = 1; K < MAXI + 2; K++) {
                    // For N = 2, (K − 1) % MAXI is always 0, so every pass swaps row 0 with row 1.
                    int swapRow = I1 + (K - 1) % MAXI + 1;
                    for (j = I1; j < NPLUS1; j++) {
                        TEST = A[I1][j];
                        A[I1][j] = A[swapRow][j];
                        A[swapRow][j] = TEST;
                    }
                    // The pivot is read back into the shared Q, so after the return the caller
                    // divides by the swapped-in value.
                    Q = A[I1][I1];
                    if  (Q !=0){
                        return;
                    }
                }
                // Reached only when the first row and every candidate row have a zero pivot.
                textView1.setText("x = Not Solvable");
                textView2.setText("y = Not Solvable");
    }
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The click count is saved so the ad frequency carries on across rotation instead of
        // restarting at zero.
        savedInstanceState.putFloat("counter",counter);
        savedInstanceState.putDouble("x",x);
        savedInstanceState.putDouble("y",y);
        savedInstanceState.putDouble("ah",ah);
        // The label text is kept as shown, so Not Solvable, or no result yet, comes back as it was.
        savedInstanceState.putCharSequence("textView1",((TextView)findViewById(R.id.textView1)).getText());
        savedInstanceState.putCharSequence("textView2",((TextView)findViewById(R.id.textView2)).getText());
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final TextView textView1 =(TextView)findViewById(R.id.textView1);
        final TextView textView2 =(TextView)findViewById(R.id.textView2);
        // The null check also covers a call without saved state; in that case the fields keep
        // their defaults.
        if (savedInstanceState != null) {
            counter=savedInstanceState.getFloat("counter");
            x = savedInstanceState.getDouble("x");
            y = savedInstanceState.getDouble("y");
            ah = savedInstanceState.getDouble("ah");
            // The labels get back the text they had, so Not Solvable, or no result yet, stays.
            textView1.setText(savedInstanceState.getCharSequence("textView1"));
            textView2.setText(savedInstanceState.getCharSequence("textView2"));
        }
    }
}

/*
 * Collects a manual wallet top-up after the user has sent money themselves. onCreate requests the
 * receiving numbers for all four wallets and reads payImgNo from the intent. When the reply
 * arrives, payImgno picks the image, the number shown in walletId, and sender_name. After the user
 * types the amount, their own sending number and the transaction id, add money posts these with
 * sender_name. If the reply's status is true, the screen opens TransactionHistory and closes
 * itself. The rules button shows a dialog with the steps as HTML, and one SpotsDialog serves as
 * the progress indicator for both network calls.
 */
package com.alnora.jtffgameshop.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.TransactionHistory;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.BDGetsenderResponse.BDGetsenderResponse;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.response.WalletRequestBD.WalletRequestResponse;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import dmax.dialog.SpotsDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BDWalletPAy2Activity extends AppCompatActivity {

    ImageView payImg;
    Button copy, addmoney, rules;
    TextView sender, walletId;
    TextView amt, txn_tv;
    /**
     * Stays 0 when the extra is missing; no switch case matches 0, so sender_name stays null and
     * add money never sends.
     */
    int payImgno = 0;
    /**
     * Shared by both requests; each shows it and dismisses it in both callbacks.
     */
    private SpotsDialog aD;
    String strUserId;

    /**
     * The four receiving numbers from the senders reply; only the one picked by payImgno is shown.
     */
    String bkash_str;
    String nagad_str;
    String rocket_str;
    String upay_str;
    /**
     * Null until the senders reply arrives and matches a case; walletRequestApiCall sends nothing
     * while it is null.
     */
    String sender_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdwallet_pay2);

        // Must be created before getsendersApiCall runs, because that call shows it at once.
        aD = new SpotsDialog(BDWalletPAy2Activity.this, R.style.Custom);

        payImg = findViewById(R.id.payImg);

        copy = findViewById(R.id.copy);
        addmoney = findViewById(R.id.addmoney);
        rules = findViewById(R.id.rules);

        walletId = findViewById(R.id.walletId);
        amt = findViewById(R.id.amt);
        sender = findViewById(R.id.sender);

        txn_tv = findViewById(R.id.txn);

        // Enqueued before payImgno is read below, which works because Retrofit delivers the reply
        // on the main thread after onCreate has returned.
        getsendersApiCall();

        strUserId = SharedpreferenceUtility.getInstance(BDWalletPAy2Activity.this).getString("USER_ID");

        Intent intent = getIntent();
        if (intent != null) {
            payImgno = intent.getIntExtra("payImgNo", 0);
        }


        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever walletId shows, which is the receiving number once the senders
                // reply has arrived, and the layout's text before then.
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(walletId.getText());
                Toast.makeText(getApplicationContext(), "Sender Id Have Copied", Toast.LENGTH_SHORT).show();
            }
        });

        rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesPopup();
            }
        });


        addmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletRequestApiCall();
            }
        });
    }

    /**
     * Amount, sender and transaction id are sent exactly as typed, with no checks. sender_name
     * stays null until the senders call has returned and matched a case, and nothing is sent
     * until then.
     */
    private void walletRequestApiCall() {

        String amount = amt.getText().toString();
        String senderId = sender.getText().toString();
        String txnId = txn_tv.getText().toString();

        if (sender_name != null && CommonUtility.isNetworkConnected(BDWalletPAy2Activity.this)) {

            // Dismissed in both callbacks, so the dialog blocks no longer than the request takes.
            aD.show();

            RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .walletrequestApiCall(strUserId, amount, senderId, txnId, sender_name)
                    .enqueue(new Callback<WalletRequestResponse>() {
                        @Override
                        public void onResponse(Call<WalletRequestResponse> call, Response<WalletRequestResponse> response) {
                            aD.dismiss();
                            if (response.isSuccessful() && response.code() == 200) {

                                // A false status gives no message; the user stays on this screen
                                // with the typed fields kept.
                                if (response.body().getStatus()) {
                                    Toast.makeText(BDWalletPAy2Activity.this, "Add Amount in wallet request have sent.", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(BDWalletPAy2Activity.this, TransactionHistory.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    // Closing this screen means back from the history screen does
                                    // not return to the filled-in form.
                                    finish();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<WalletRequestResponse> call, Throwable t) {
                            aD.dismiss();
                            Toast.makeText(BDWalletPAy2Activity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // When offline, or before the receiving number has arrived, no request is sent; only
            // the toast is shown.
            aD.dismiss();
            Toast.makeText(BDWalletPAy2Activity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Fetches all four receiving numbers in one request; the choice among them happens in the
     * reply using payImgno. If no network is reported, it shows only the toast.
     */
    private void getsendersApiCall() {

        Log.e("TAG", "getsendersApiCall: ");
        if (CommonUtility.isNetworkConnected(BDWalletPAy2Activity.this)) {
            aD.show();
            RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .getsendersApiCall()
                    .enqueue(new Callback<BDGetsenderResponse>() {
                        @Override
                        public void onResponse(Call<BDGetsenderResponse> call, Response<BDGetsenderResponse> response) {
                            aD.dismiss();

                            Log.e("TAG", "onResponse: ---" + response.body());

                            // Only a 2xx reply whose status is true fills the fields; otherwise
                            // nothing is shown and sender_name stays null.
                            if (response.isSuccessful() && response.body().getStatus()) {
                                bkash_str = response.body().getBkash();
                                nagad_str = response.body().getNagad();
                                rocket_str = response.body().getRocket();
                                upay_str = response.body().getUpay();

                                // Maps 1 to 4 onto the image, the receiving number shown for
                                // copying, and the sender name later sent with the request.
                                switch (payImgno) {

                                    case 1:
                                        payImg.setImageDrawable(getDrawable(R.drawable.bkash));
                                        walletId.setText(bkash_str);
                                        sender_name = "bkash";
                                        break;
                                    case 2:
                                        payImg.setImageDrawable(getDrawable(R.drawable.nagad));
                                        walletId.setText(nagad_str);
                                        sender_name = "nagad";
                                        break;
                                    case 3:
                                        payImg.setImageDrawable(getDrawable(R.drawable.rocket));
                                        walletId.setText(rocket_str);
                                        sender_name = "rocket";
                                        break;
                                    case 4:
                                        payImg.setImageDrawable(getDrawable(R.drawable.upay));
                                        walletId.setText(upay_str);
                                        sender_name = "upay";
                                        break;
                                }



                                Log.e("TAG", "onResponse: " + bkash_str + " " + nagad_str);

                            }
                        }

                        @Override
                        public void onFailure(Call<BDGetsenderResponse> call, Throwable t) {
                            aD.dismiss();
                            Toast.makeText(BDWalletPAy2Activity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    });


        } else {
            aD.dismiss();
            Toast.makeText(BDWalletPAy2Activity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Builds the instructions dialog from the noticepopup layout. Back and outside taps are
     * disabled, so the close image is the only way to dismiss it.
     */
    private void rulesPopup() {

        View view = LayoutInflater.from(this).inflate(R.layout.noticepopup, null);

        AlertDialog.Builder alertD = new AlertDialog.Builder(this);
        alertD.setView(view);

        AlertDialog alertDialog = alertD.create();

        ImageView closeBtn = view.findViewById(R.id.img_close_popup);
        ImageView noticeIcon = view.findViewById(R.id.icon);
        HtmlTextView msg = view.findViewById(R.id.msg);


        // HTML text for HtmlTextView, with each pair of line breaks separating one step from the
        // next.
        String text = "\u09a8\u09bf\u099a\u09c7 \u09af\u09c7 \u09a4\u09bf\u09a8\u099f\u09bf \u09ac\u0995\u09cd\u09b8 \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u099b\u09c7\u09a8 \u09aa\u09cd\u09b0\u09a5\u09ae Box \u098f \u0995\u09a4 \u099f\u09be\u0995\u09be \u09aa\u09be\u09a0\u09bf\u09af\u09bc\u09c7\u099b\u09c7\u09a8 \u09b8\u09c7\u099f\u09be \u09b2\u09bf\u0996\u09c1\u09a8\u0964" +
                "<br>" +
                "<br>" +
                "\u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc \u09ac\u0995\u09cd\u09b8\u09c7 \u0986\u09aa\u09a8\u09bf \u09af\u09c7 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a5\u09c7\u0995\u09c7 \u099f\u09be\u0995\u09be \u09aa\u09be\u09a0\u09bf\u09af\u09bc\u09c7\u099b\u09c7\u09a8 \u09b8\u09c7\u0987 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8\u0964" +
                "<br>" +
                "<br>" +
                "\u09a4\u09c3\u09a4\u09c0\u09df \u09ac\u0995\u09cd\u09b8\u09c7 TrxID \u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8" +
                "<br>" +
                "<br>" +
                "\u09a4\u09be\u09b0\u09aa\u09b0 ADD MONEY \u0985\u09aa\u09b6\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a3\u0964" +
                "<br>" +
                "<br>" +
                "\u09aa\u09be\u0981\u099a \u09a5\u09c7\u0995\u09c7 \u09a6\u09b6 \u09ae\u09bf\u09a8\u09bf\u099f\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 \u099f\u09be\u0995\u09be \u09af\u09cb\u0997 \u09b9\u09af\u09bc\u09c7 \u09af\u09be\u09ac\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0993\u09df\u09be\u09b2\u09c7\u099f\u09c7\u0964" +
                "<br>" +
                "<br>" +
                "\u0985\u09ac\u09b6\u09cd\u09af\u0987 \u099f\u09be\u0995\u09be Send Money \u0995\u09b0\u09be\u09b0 \u09aa\u09b0 \u098f\u0987 \u0995\u09be\u099c\u099f\u09bf \u0995\u09b0\u09ac\u09c7\u09a8\u0964";

        msg.setHtml(text);


        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);


        //making alertDialog corner rounded
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // Attached after show; it captures the same dialog instance that was shown.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }


}

/*
 * Shows the wallet balance and offers two ways to top up. Tapping one of the four wallet images
 * opens BDWalletPAy2Activity with a payImgNo of 1 to 4, which that screen uses to pick the
 * receiving number. The add button instead sends the typed amount, the user id and a generated
 * transaction id to the udoktapay request endpoint. It then opens the payment URL from the reply
 * in UdoktapayWebview. The user id and the balance are read from SharedpreferenceUtility in
 * onCreate, before any click can use them.
 */
package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.udoktapay.UdoktapayModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BDPaymentActivity extends AppCompatActivity {

    TextInputEditText amount_id;
    Button addamountBtn;
    ImageView bkash, nagad, rocket, upay;
    TextView tv_current_amount;

    /**
     * Balance text read from preferences in onCreate; the "0" default is replaced there before it
     * is shown.
     */
    String strMrp = "0";
    String amount = "0";
    /**
     * Set from the request's reply and passed on to the webview; it is not read anywhere else
     * here.
     */
    String url = "";
    /**
     * Rebuilt on every add-button press; see getUdoktapayApiCall for its layout.
     */
    String txnId;
    String strUserId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdpayment);

        amount_id = findViewById(R.id.amount_id);
        addamountBtn = findViewById(R.id.addamountBtn);

        bkash = findViewById(R.id.bkash);
        nagad = findViewById(R.id.nagad);
        rocket = findViewById(R.id.rocket);
        upay = findViewById(R.id.upay);

        tv_current_amount = findViewById(R.id.tv_current_amount);


        // Shown exactly as stored under "WALLET_AMOUNT", behind the taka sign, with no number
        // formatting.
        strMrp = SharedpreferenceUtility.getInstance(BDPaymentActivity.this).getString("WALLET_AMOUNT");
        tv_current_amount.setText("৳ " + strMrp);

        // Read once here; the request sends this value even if the preference has since changed.
        strUserId = SharedpreferenceUtility.getInstance(BDPaymentActivity.this).getString("USER_ID");


        // The four image listeners differ only in payImgNo (1 to 4), which BDWalletPAy2Activity's
        // switch maps to its image, receiving number and sender name.
        bkash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i1 = new Intent(BDPaymentActivity.this, BDWalletPAy2Activity.class);
                i1.putExtra("payImgNo", 1);
                startActivity(i1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
        nagad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(BDPaymentActivity.this, BDWalletPAy2Activity.class);
                i1.putExtra("payImgNo", 2);
                startActivity(i1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
        rocket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(BDPaymentActivity.this, BDWalletPAy2Activity.class);
                i1.putExtra("payImgNo", 3);
                startActivity(i1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        upay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(BDPaymentActivity.this, BDWalletPAy2Activity.class);
                i1.putExtra("payImgNo", 4);
                startActivity(i1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        addamountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the exact texts "0" and "" are refused; "00", "0.0" or spaces pass. The
                // text is never parsed as a number here.
                if (!amount_id.getText().toString().equals("0")
                        && !amount_id.getText().toString().equals("")) {

                    getUdoktapayApiCall();

                }

            }
        });


    }

    /**
     * Reads the amount, builds the transaction id and enqueues the request only when a network is
     * reported; offline, the press does nothing and shows no message.
     */
    private void getUdoktapayApiCall() {

        if (CommonUtility.isNetworkConnected(BDPaymentActivity.this)) {

            amount = amount_id.getText().toString();

            Calendar calendar = Calendar.getInstance();
            // Day, month and four-digit year, giving eight digits in the default locale.
            SimpleDateFormat mdformat = new SimpleDateFormat("ddMMyyyy");
            String strDate = mdformat.format(calendar.getTime());
            final Random rnd = new Random();
            // nextInt(9000) gives 0 to 8999, so adding 1000 gives 1000 to 9999: always four
            // digits, making txnId twelve digits in all.
            int numberIs = rnd.nextInt(9000) + 1000;
            String number = String.valueOf(numberIs);

            txnId = strDate + number;


            RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .udoktapayrequestApiCall(strUserId, amount, txnId)
                    .enqueue(new Callback<UdoktapayModel>() {
                        @Override
                        public void onResponse(Call<UdoktapayModel> call, Response<UdoktapayModel> response) {
                            // Only HTTP 200 opens the payment page. Other codes give the user no
                            // feedback.
                            if (response.isSuccessful() && response.code() == 200) {

                                UdoktapayModel addWalletModel = response.body();

                                // The payment page address comes from the reply body and goes to
                                // the webview under the "url" extra.
                                url = addWalletModel.getPaymentUrl();
                                Log.e("TAG", "onResponse: url" + url);

                                Intent intent = new Intent(BDPaymentActivity.this, UdoktapayWebview.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                        }

                        @Override
                        public void onFailure(Call<UdoktapayModel> call, Throwable t) {
                            // Any transport failure shows this same connection toast, whatever its
                            // cause.
                            Toast.makeText(BDPaymentActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    });

        }

    }


}

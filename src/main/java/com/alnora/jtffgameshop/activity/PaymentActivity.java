/*
 * Sends the order as soon as the screen opens, built from the intent extras and the user id in
 * shared preferences. The server's message goes both into tv_payment_msg and into a toast. When
 * the reply's status is true, the screen opens HistoryActivity and finishes itself. Otherwise it
 * stays open showing that message. An extra the caller left out is sent as null.
 */
package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.request.RequestResponseModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Places the order that OrderTimeUseWalletActivity has priced: the wallet pays Wallet_Amt and
 * strPrice is what is left. The player's UID goes as the payment reference.
 */
public class PaymentActivity extends AppCompatActivity {
    private SpotsDialog aD;
    /**
     * Keeps the server's message visible after the toast has gone.
     */
    private TextView tv_payment_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        tv_payment_msg = findViewById(R.id.tv_payment_msg);
        aD = new SpotsDialog(PaymentActivity.this, R.style.Custom);
        // Runs once both the message view and the dialog exist, since the callbacks use both.
        requestApiCall();
    }

    private void requestApiCall() {
        Intent intent = getIntent();
        // The user id is the one request value that does not come from the intent.
        String strUserId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
        if (CommonUtility.isNetworkConnected(this)) {
            aD.show();
            // The arguments must stay in the order of RetrofitInterface.requestApiCall's
            // parameters. They are all strings, so a swapped pair still compiles but sends fields
            // under the wrong names.
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .requestApiCall(intent.getStringExtra("strPlanId"), strUserId,
                            intent.getStringExtra("strPrice"), intent.getStringExtra("strUID"),
                            intent.getStringExtra("saccount_type"), intent.getStringExtra("account_id"),
                            intent.getStringExtra("account_pass"), intent.getStringExtra("Backup_id"),
                            intent.getStringExtra("coupan_code"), intent.getStringExtra("Wallet_Amt"))
                    .enqueue(new Callback<RequestResponseModel>() {
                        @Override
                        public void onResponse(Call<RequestResponseModel> call, Response<RequestResponseModel> response) {
                            aD.dismiss();
                            // A non-200 reply only dismisses the dialog, and the message view
                            // stays blank.
                            if (response.isSuccessful() && response.code() == 200) {
                                tv_payment_msg.setText(response.body().getMessage());
                                Toast.makeText(PaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // The message is shown for both status values, and the status
                                // alone decides whether to move on. On false, the user stays here
                                // with the reason.
                                if (response.body().isStatus()) {
                                    startActivity(new Intent(PaymentActivity.this, HistoryActivity.class));
                                    // Finishing removes this screen, so the order screen is not
                                    // left on the back stack behind the history.
                                    finish();
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RequestResponseModel> call, Throwable t) {
                            aD.dismiss();
                            // On failure the screen stays open with an empty message view. Nothing
                            // is retried.
                            Toast.makeText(PaymentActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Creates an account. The register button validates the four fields and, if they pass, sends them
 * to the server while a progress dialog shows. The server's message is toasted whatever the
 * status. A true status leaves through onBackPressed, which starts Sign_in and finishes this
 * screen. A false status keeps the form open with its entries.
 */
package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.response.RegisterResponse;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.google.android.material.textfield.TextInputEditText;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * New account: name, e-mail, mobile and password. Sign_in finished itself when it opened this
 * screen, so success and Back both start it again.
 */
public class Register extends AppCompatActivity {
    private SpotsDialog aD;
    /**
     * Read only when the register button is tapped.
     */
    private TextInputEditText name_register_id, email_register_id, mobile_register_id, password_register_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        aD = new SpotsDialog(Register.this, R.style.Custom);
        name_register_id = findViewById(R.id.name_register_id);
        email_register_id = findViewById(R.id.email_register_id);
        mobile_register_id = findViewById(R.id.mobile_register_id);
        password_register_id = findViewById(R.id.password_register_id);

        Button register_button_id = findViewById(R.id.register_button_id);
        register_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strName = name_register_id.getText().toString().trim();
                String strEmail = email_register_id.getText().toString().trim();
                String strMobile = mobile_register_id.getText().toString().trim();
                // The password is trimmed, so spaces around it do not count toward its length.
                String strPass = password_register_id.getText().toString().trim();
                // The blank-field check runs before the length check, and a request is sent only
                // when both pass, so each tap gives at most one validation message.
                if (strName.equals("") || strEmail.equals("") || strMobile.equals("")) {
                    Toast.makeText(Register.this, "Name, Email and Mobile Must be fill", Toast.LENGTH_SHORT).show();
                } else if (strPass.length() < 6) {
                    Toast.makeText(Register.this, "Password Must be greater than 5 charaters", Toast.LENGTH_SHORT).show();
                } else {
                    userRegisterApiCall(strName, strEmail, strMobile, strPass);
                }
            }
        });
    }

    private void userRegisterApiCall(String strName, String strEmail, String strMobile, String strPass) {
        if (CommonUtility.isNetworkConnected(this)) {
            // The dialog shows only once a request is actually made.
            aD.show();
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .userRegisterApiCall(strName, strEmail, strMobile, strPass).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    aD.dismiss();
                    // A non-200 reply only dismisses the dialog.
                    if (response.isSuccessful() && response.code() == 200) {
                        Toast.makeText(Register.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().isStatus()) {
                            // This reuses the Back override, so success and Back both take the
                            // same route to Sign_in.
                            onBackPressed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(Register.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // A fresh Sign_in is started and this form is finished, so it is not left behind Sign_in.
        startActivity(new Intent(this, Sign_in.class));
        finish();
    }
}

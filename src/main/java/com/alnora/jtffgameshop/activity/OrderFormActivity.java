/*
 * Reads the chosen plan from the intent extras and shows its name, diamonds and price, plus its
 * rules as HTML and its image when those are present. Next checks that a game UID was entered. It
 * then forwards every plan extra, the typed account fields, the mobile number from shared
 * preferences and a fresh random UUID to OrderTimeUseWalletActivity. The UID is the only required
 * field; the other fields go on as typed, even when empty.
 */
package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import java.util.UUID;

/**
 * Shows the plan chosen in PlanListAdpter and takes the game account details of the order, then
 * opens OrderTimeUseWalletActivity to pay for it.
 */
public class OrderFormActivity extends AppCompatActivity {

    /**
     * Read only in the Next click, so their values are taken at the moment of the tap.
     */
    private TextInputEditText et_uid, et_player_name, et_account_type, et_account_id, et_account_pass, et_backup_code;
    /**
     * Copied from the caller's extras so that the click listener can forward them. Any of them is
     * null if the caller did not put that extra.
     */
    private String planId, cat_id, pname, diamonds, imgUrl, cat_Rules, price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);

        Intent intent = getIntent();
        planId = intent.getStringExtra("Plan_Id");
        cat_id = intent.getStringExtra("cat_id");
        pname = intent.getStringExtra("pname");
        diamonds = intent.getStringExtra("diamonds");
        imgUrl = intent.getStringExtra("imgurl");
        cat_Rules = intent.getStringExtra("cat_Rules");
        price = intent.getStringExtra("price");

        ((TextView) findViewById(R.id.tv_plan_name)).setText(pname);
        ((TextView) findViewById(R.id.tv_plan_dimonds)).setText(diamonds);
        ((TextView) findViewById(R.id.tv_plan_price)).setText("৳ " + price);
        // When the rules or image extra is missing, the view keeps its layout default.
        if (cat_Rules != null) {
            ((HtmlTextView) findViewById(R.id.tv_cat_rules)).setHtml(cat_Rules);
        }
        if (imgUrl != null) {
            Picasso.get().load(imgUrl.replace("http:", "https:")).into((ImageView) findViewById(R.id.img_plan));
        }

        et_uid = findViewById(R.id.et_uid);
        et_player_name = findViewById(R.id.et_player_name);
        et_account_type = findViewById(R.id.et_account_type);
        et_account_id = findViewById(R.id.et_account_id);
        et_account_pass = findViewById(R.id.et_account_pass);
        et_backup_code = findViewById(R.id.et_backup_code);

        Button btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strUID = et_uid.getText().toString().trim();
                // Whitespace-only input trims to "", so it gets the error too, and nothing is
                // opened.
                if (strUID.equals("")) {
                    et_uid.setError("Please enter your game UID");
                    return;
                }
                Intent next = new Intent(OrderFormActivity.this, OrderTimeUseWalletActivity.class);
                next.putExtra("strPrice", price);
                // The mobile number comes from preferences, not from this form.
                next.putExtra("strMobileNo", SharedpreferenceUtility.getInstance(OrderFormActivity.this).getString("SIGN_MOBILE_NO"));
                next.putExtra("cat_mY_ID", cat_id);
                next.putExtra("strDiamonds", diamonds);
                next.putExtra("strUID", strUID);
                next.putExtra("strPlanId", planId);
                next.putExtra("strPname", pname);
                next.putExtra("strPlayarNameId", et_player_name.getText().toString().trim());
                next.putExtra("saccount_type", et_account_type.getText().toString().trim());
                next.putExtra("account_id", et_account_id.getText().toString().trim());
                // The password is the only field that is not trimmed, so spaces around it are sent
                // as typed.
                next.putExtra("account_pass", et_account_pass.getText().toString());
                next.putExtra("Backup_id", et_backup_code.getText().toString().trim());
                // A new random id is made on each tap, so two taps on Next give two different
                // unique_ID values.
                next.putExtra("unique_ID", UUID.randomUUID().toString());
                next.putExtra("imgurl", imgUrl);
                startActivity(next);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}

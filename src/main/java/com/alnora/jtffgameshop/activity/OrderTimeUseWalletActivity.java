/*
 * Checkout screen where the user can apply a coupon and spend a wallet balance on an order before
 * moving on to payment. onCreate runs init (binds views, reads the order extras and the
 * subscription flag), then setValues (fonts and the pay button listener), then fetches the user
 * profile. The wallet checkbox listener is attached only when that profile fetch succeeds. MRPOF
 * holds the current price as an integer string and is lowered by a successful coupon. The checkbox
 * handler splits that price into a wallet share (finalWalletamt) and a remainder (TOTAL_PAY_AMT),
 * which the pay button forwards to PaymentActivity.
 */
package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.user_profile.UserProfileResponseModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.response.ValidateCoupon.ValidateCoupon;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import dmax.dialog.SpotsDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener, but onClick reacts only to the pay-now button.
 */
public class OrderTimeUseWalletActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "EnterAmutInWalletFragment";
    /**
     * Read from preferences in init; the value "1" locks the coupon field and shows coupon_msg.
     */
    private String is_subscribed;
    private TextView tv_total_pay,tv_pay_total,tv_wallet,tv_wallet_amt,tv_total_amt,tv_total_show;
    private CheckBox check_use_wallet;
    private   String account_pass,account_id,str_socaial,unique_id,imgUrl,Backup_id;
    /**
     * The amounts are kept as strings and parsed with Integer.parseInt wherever they are used, so
     * each must hold a whole number. wallet_amt and finalWalletamt start at "0" so those parses
     * work before the profile arrives. TOTAL_PAY_AMT stays empty until the profile response fills
     * it.
     */
    private String MRPOF="",strUserMobile,cat_id,strDiamonds,uId,planId,planName,playerId,strEmail,strId,wallet_amt="0",TOTAL_PAY_AMT="",finalWalletamt="0",strCalculateAmt,strTotalAmount;
    private SpotsDialog progressDialog;
    private Button btn_pay_now;
    private TextView tv_pay_have;
    TextView coupon_msg;
    TextInputEditText couponcode_id;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_time_use_wallet);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // init must run first, because setValues uses the views it binds and apiForGetUserDetails
        // needs the strId and MRPOF it loads.
        init();
        setValues();
        apiForGetUserDetails();
    }

    private void setValues()
    {
        btn_pay_now.setOnClickListener(this);
        btn_pay_now.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        tv_total_pay.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        tv_pay_total.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        tv_wallet.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        tv_wallet_amt.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        tv_total_amt.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        tv_total_show.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        check_use_wallet.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        tv_pay_have.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
    }

    private void init()
    {
        progressDialog = new SpotsDialog(this, R.style.Custom);
        btn_pay_now = findViewById(R.id.btn_pay_now);
        tv_total_pay = findViewById(R.id.tv_total_pay);
        tv_pay_total =findViewById(R.id.tv_pay_total);
        tv_wallet =findViewById(R.id.tv_wallet);
        tv_wallet_amt =findViewById(R.id.tv_wallet_amt);
        tv_total_amt =findViewById(R.id.tv_total_amt);
        tv_total_show =findViewById(R.id.tv_total_show);
        check_use_wallet = findViewById(R.id.check_use_wallet);
        tv_pay_have =findViewById(R.id.tv_pay_have);
        couponcode_id=findViewById(R.id.couponcode_id);
        coupon_msg=findViewById(R.id.coupon_msg);
        // Any value other than "1" leaves the coupon field editable and hides the subscriber
        // message.
        is_subscribed = SharedpreferenceUtility.getInstance(this).getString("ISSUBSCRIBED");
        if(is_subscribed.equals("1"))
        {
            couponcode_id.setEnabled(false);
            coupon_msg.setVisibility(View.VISIBLE);
        }
        else {
            couponcode_id.setEnabled(true);
            coupon_msg.setVisibility(View.GONE);
        }

        // Each edit to the coupon text sends a new validation request with the partial code typed
        // so far. Replies stop changing anything once one of them has locked the field.
        couponcode_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG", "afterTextChanged2: "+couponcode_id.getText().toString());
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("TAG", "afterTextChanged: "+couponcode_id.getText().toString());
                couponValidatorAPI();
            }
        });

        // strPrice becomes MRPOF and must parse as an integer for the later price arithmetic.
        // Email and user id come from preferences instead of the intent, and the profile response
        // later replaces strEmail.
        Intent intent = getIntent();
        if (intent != null)
        {
            Log.e("TAG", "onCreate: intent  intent  " + intent.toString());
            MRPOF = intent.getStringExtra("strPrice");
            strUserMobile = intent.getStringExtra("strMobileNo");
            cat_id  = intent.getStringExtra("cat_mY_ID");
            strDiamonds = intent.getStringExtra("strDiamonds");
            uId= intent.getStringExtra("strUID");
            planId = intent.getStringExtra("strPlanId");
            planName = intent.getStringExtra("strPname");
            playerId = intent.getStringExtra("strPlayarNameId");
            strEmail = SharedpreferenceUtility.getInstance(this).getString("SIGN_SIGN_EMAIL");
            strId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");

            account_id = intent.getStringExtra("account_id");
            account_pass = intent.getStringExtra("account_pass");
            str_socaial = intent.getStringExtra("saccount_type");
            unique_id = intent.getStringExtra("unique_ID");
            imgUrl = intent.getStringExtra("imgurl");
            Backup_id = intent.getStringExtra("Backup_id");

            // Shows the undiscounted price until a coupon reply lowers MRPOF.
            tv_total_show.setText("৳ " + MRPOF);
            Log.e("TAG", "onCreate: MRPOF   " + MRPOF);
            Log.e("TAG", "onCreate:  strUserMobile   " + strUserMobile);
            Log.e("TAG", "onCreate:  cat_id   " + cat_id);
            Log.e("TAG", "onCreate:   strDiamonds   " + strDiamonds);
            Log.e("TAG", "onCreate:    uId   " + uId);
            Log.e("TAG", "onCreate:   planId   " + planId);
            Log.e("TAG", "onCreate:  planName   " + planName);
            Log.e("TAG", "onCreate:  playerId    " + playerId);
            Log.e("TAG", "onCreate:    strEmail   " + strEmail);
            Log.e("TAG", "onCreate: strId   " + strId);
            Log.e("TAG", "onCreate:     account_id   " + account_id);
            // The password extra is logged only as present or null, never as its value.
            Log.e("TAG", "onCreate:  account_pass    " + (account_pass != null ? "<hidden>" : null));
            Log.e("TAG", "onCreate: str_socaial    " + str_socaial);
            Log.e("TAG", "onCreate: unique_id    " + unique_id);
            Log.e("TAG", "onCreate: imgurl    " + imgUrl);
        }
    }


    /**
     * Sends the field's current text with the current MRPOF, so the server checks the code against
     * the price as it stands now.
     */
    private void couponValidatorAPI() {
        if (CommonUtility.isNetworkConnected(getApplicationContext())) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
           retrofitInterface.validateCoupon(couponcode_id.getText().toString(),MRPOF).enqueue(new Callback<ValidateCoupon>() {
                @Override
                public void onResponse(Call<ValidateCoupon> call, Response<ValidateCoupon> response) {
                    // Only HTTP 200 bodies are handled. Any other response leaves the price and
                    // the field unchanged, with no message. So does a reply that comes once the
                    // field is locked by an earlier coupon or by the wallet checkbox, so a discount
                    // is taken off once, before the wallet split.
                    if (response.isSuccessful() && response.code() == 200 && couponcode_id.isEnabled()) {
                        ValidateCoupon validateCoupon = response.body();
                        Log.e("TAG", "onResponse: Validate coupon " + response);
                        Log.e("TAG", "onResponse: Validate coupon " + validateCoupon.getMessage());
                        if(validateCoupon.getStatus())
                        {
                            // The discount is truncated to a whole number before it is subtracted.
                            // For example, MRPOF "500" with amount "50.75" gives a discount of 50
                            // and a new MRPOF of "450".
                            int discount = (int) Float.parseFloat(validateCoupon.getAmount());
                            // Overwriting MRPOF means the wallet split and the pay-now check both
                            // use the discounted price.
                            MRPOF = String.valueOf(Integer.parseInt(MRPOF)-discount);
                            tv_total_show.setText("৳ " + MRPOF);
                            tv_pay_total.setText("৳ " + MRPOF);
                            // Locking the field makes the guard above drop any later replies, so
                            // no second discount can be taken.
                            couponcode_id.setEnabled(false);
                            Snackbar snackbar = Snackbar.make(couponcode_id, validateCoupon.getMessage(), Snackbar.LENGTH_SHORT).setAction("Action", null);
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(OrderTimeUseWalletActivity.this.getApplicationContext(), R.color.greee));
                            snackbar.show();
                        }
                        else
                            {
                                // A rejected code leaves the field enabled and the price
                                // unchanged, so the user can edit the code and trigger another
                                // check.
                                Snackbar snackbar = Snackbar.make(couponcode_id, validateCoupon.getMessage(), Snackbar.LENGTH_SHORT).setAction("Action", null);
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(OrderTimeUseWalletActivity.this.getApplicationContext(), R.color.red));
                                snackbar.show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ValidateCoupon> call, Throwable t) {
                    // Any transport failure is reported as a connectivity problem, whatever its
                    // cause.
                    Toast.makeText(OrderTimeUseWalletActivity.this.getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay_now) {
            // Paying needs the wallet checkbox ticked; without it only a toast is shown.
            if (check_use_wallet.isChecked()) {
                isPayNowFunc();
            } else {
                Toast.makeText(this, "Please click on use wallet.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void isPayNowFunc()
    {
        Log.e("TAG", "isPayNowFunc: wallet_amt" + finalWalletamt);
        // Goes on to payment only when the wallet share covers the whole price. With MRPOF "450"
        // and a balance of "600", finalWalletamt is "450" and the screen proceeds. With a balance
        // of "300", finalWalletamt is "300", which is less than 450, so the insufficient-funds
        // popup opens.
        if (Integer.parseInt(finalWalletamt)>= Integer.parseInt(MRPOF)) {
            Intent intent = new Intent(OrderTimeUseWalletActivity.this, PaymentActivity.class);
            // On this branch TOTAL_PAY_AMT is "0", because the wallet covers the full price.
            intent.putExtra("strPrice", TOTAL_PAY_AMT);
            intent.putExtra("Wallet_Amt", finalWalletamt);
            intent.putExtra("strMobileNo", strUserMobile);
            intent.putExtra("strDiamonds", strDiamonds);
            intent.putExtra("strPlanId", planId);
            intent.putExtra("strPname", planName);
            intent.putExtra("strPlayarNameId", playerId);
            intent.putExtra("strUID", uId);
            intent.putExtra("cat_mY_ID", cat_id);

            intent.putExtra("saccount_type", str_socaial);
            intent.putExtra("account_id", account_id);
            intent.putExtra("account_pass", account_pass);
            intent.putExtra("unique_ID", unique_id);
            intent.putExtra("Backup_id", Backup_id);
            intent.putExtra("imgurl", imgUrl);
            // Passes the field text as typed, which may be a code the server rejected or an empty
            // string.
            intent.putExtra("coupan_code",couponcode_id.getText().toString());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else
        {
            insufficientPopup();
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Plays the reverse of the slide used when PaymentActivity is opened.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void apiForGetUserDetails()
    {
        // With no network, nothing is requested and no message is shown. The checkbox listener is
        // then never attached, finalWalletamt stays "0", and pay-now falls through to the popup
        // for any positive price.
        if (CommonUtility.isNetworkConnected(getApplicationContext())) {
            RetrofitInterface mRetrofitApis = RetrofitClient.getClient().create(RetrofitInterface.class);
            mRetrofitApis.getUserDataApiCall(strId).enqueue(new Callback<UserProfileResponseModel>() {
                @Override
                public void onResponse(Call<UserProfileResponseModel> call, Response<UserProfileResponseModel> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        final UserProfileResponseModel model = response.body();
                        Log.e("TAG", "onResponse: model.getData().getWalletBalance()" + model.getData().getWalletBalance());
                        // Starts in the unticked state: no wallet share, and the full MRPOF still
                        // to pay.
                        tv_wallet_amt.setText("৳ " + 0);
                        tv_pay_have.setText("Wallet Amount : ৳ " + model.getData().getWalletBalance().toString());
                        tv_pay_total.setText("৳ " + (Integer.parseInt(MRPOF) - Integer.parseInt(wallet_amt)));
                        TOTAL_PAY_AMT = String.valueOf(Integer.parseInt(MRPOF) - Integer.parseInt(wallet_amt));

                        // Caches the fetched balance in preferences under WALLET_AMOUNT.
                        SharedpreferenceUtility.getInstance(getApplicationContext()).putString("WALLET_AMOUNT",model.getData().getWalletBalance().toString());
                        strEmail = model.getData().getEmail();
                        // The listener captures this model, so every toggle uses the balance from
                        // this one fetch and does not re-query it.
                        check_use_wallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                        {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Any toggle, even unticking, locks the coupon field for good. A
                                // coupon must therefore be applied before the wallet is chosen,
                                // and MRPOF stays fixed during the split.
                                couponcode_id.setEnabled(false);
                                if (check_use_wallet.isChecked())    //wallet use
                                {
                                    // The balance string must parse as an integer for the
                                    // comparisons below.
                                    wallet_amt = model.getData().getWalletBalance();
                                    tv_wallet_amt.setText("৳ " + model.getData().getWalletBalance().toString());
                                    // For example, MRPOF "450" with a balance of "600" takes this
                                    // branch. It shows 450 taken from the wallet, 150 left in it,
                                    // and 0 to pay.
                                    if (Integer.parseInt(MRPOF) <= Integer.parseInt(wallet_amt))   // wallet covers the full price
                                    {
                                        tv_pay_total.setText("৳ " + 0);
                                        // Subtracting MRPOF from itself always gives "0".
                                        TOTAL_PAY_AMT = String.valueOf(Integer.parseInt(MRPOF) - Integer.parseInt(MRPOF));
                                        tv_wallet_amt.setText("৳ " + Integer.parseInt(MRPOF));
                                        tv_pay_have.setText("Wallet Amount : ৳ " + (Integer.parseInt(wallet_amt) - Integer.parseInt(MRPOF)));
                                        finalWalletamt = MRPOF;
                                    }
                                    else
                                        {
                                        // For example, MRPOF "450" with a balance of "300" shows
                                        // 150 still to pay. The whole balance becomes the wallet
                                        // share, which pay-now then treats as too little.
                                        tv_pay_total.setText("৳ " + (Integer.parseInt(MRPOF) - Integer.parseInt(wallet_amt)));
                                        TOTAL_PAY_AMT = String.valueOf(Integer.parseInt(MRPOF) - Integer.parseInt(wallet_amt));
                                        tv_pay_have.setText("Wallet Amount : ৳ 0 ");
                                        finalWalletamt = wallet_amt;
                                    }
                                } else  // wallet not use
                                    {
                                    // Unticking resets both wallet fields to "0", so pay-now
                                    // cannot reuse an earlier split.
                                    wallet_amt = "0";
                                    finalWalletamt = "0";
                                    tv_wallet_amt.setText("৳ " + 0);
                                    tv_pay_total.setText("৳ " + (Integer.parseInt(MRPOF) - Integer.parseInt(wallet_amt)));
                                    TOTAL_PAY_AMT = String.valueOf(Integer.parseInt(MRPOF) - Integer.parseInt(wallet_amt));
                                    tv_pay_have.setText("Wallet Amount : ৳ " + model.getData().getWalletBalance().toString());
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseModel> call, Throwable t) {
                    Toast.makeText(OrderTimeUseWalletActivity.this.getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    private void insufficientPopup()
    {
        // Inflated with a null parent because the dialog supplies its own container.
        View promptView = LayoutInflater.from(this).inflate(R.layout.insufficientpopup, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(promptView);
        final AlertDialog alertD = builder.create();

        ImageView close = promptView.findViewById(R.id.img_close_popup);
        ImageView icon = promptView.findViewById(R.id.icon);
        HtmlTextView msg = promptView.findViewById(R.id.msg);
        Button addamtwallet = promptView.findViewById(R.id.addamtwallet);

        // The Bengali insufficient-balance notice is rendered through HtmlTextView.
        msg.setHtml("আপনার একাউন্ট এ পর্যাপ্ত পরিমাণ টাকা জমা নেই। অনুগ্রহ করে টাকা যোগ করুন।");

        addamtwallet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the add-money screen without dismissing this dialog, so the popup is still
                // showing when the user comes back.
                Intent in = new Intent(getApplicationContext(), BDPaymentActivity.class);
                startActivity(in);
            }
        });

        // The dialog cannot be dismissed by back press or by touching outside it; only the close
        // icon dismisses it.
        alertD.setCancelable(false);
        alertD.setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the inflated layout's own shape visible.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertD.show();

        // Attaching this listener after show() is fine because clicks can only happen once the
        // dialog is displayed.
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertD.dismiss();
            }
        });
    }
}

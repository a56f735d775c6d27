/*
 * Runs the sign-in screen, which logs a user in through a Retrofit login endpoint in one of two
 * ways. The first is the e-mail and password form. The second is a Google account: it is exchanged
 * for a Firebase credential and then sent to the same endpoint, with the Google account id as the
 * password. If the server rejects a Google login, the account is registered and the form login
 * path is run with the same values. A successful login stores the user's id, name, mobile and
 * e-mail in shared preferences and opens Dashboard. At start-up the screen also fetches an FCM
 * token for the form login to send, and asks the server whether to show a notice popup. The
 * private string fields carry user data between these asynchronous callbacks, so each step reads
 * what an earlier callback wrote.
 */
package com.alnora.jtffgameshop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.Dashboard;
import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.shop_status.ShopStatusResponseModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.response.ForgetPasswordResponse;
import com.alnora.jtffgameshop.response.RegisterResponse;
import com.alnora.jtffgameshop.response.login.LoginAPIResponse;
import com.alnora.jtffgameshop.response.updateFirebaseToken.UpdateFirebaseToken;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sign_in extends AppCompatActivity {

    private TextInputLayout pass, email_layout;
    private TextInputEditText email, password;
    private Button register, login, skip, register_id, skip_id, login_button_id;
    /**
     * Read on each login click; the e-mail field is also the fallback account name for the
     * forgot-password request.
     */
    private TextInputEditText email_signin_id, password_signin_id;
    private FirebaseAuth mAuth;
    /**
     * Progress dialog shown before login, register and forgot-password requests and dismissed in
     * their callbacks. It is created after the shop-status request is enqueued, but that request's
     * callbacks never touch it.
     */
    private SpotsDialog aD;
    private TextView textView;
    private TextView tv_forgot_pass;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Set only by the FCM completion listener when the token task succeeds, and stays null until
     * then; updatefirebaseToken sends whatever value it holds at that moment.
     */
    String token;
    /**
     * strName, strEmail, strPass, strMobile and strId are filled either by the login click or by
     * the Google result. They are read later by the login, register and token requests, so
     * whichever path wrote them last decides what is sent.
     */
    private String strName;
    private String strEmail;
    private String strPass;
    private String strMobile;
    private String strId;
    /**
     * The three popup fields are filled by the shop-status response and read only by NoticePopup,
     * which runs after they are assigned.
     */
    String url_img_popup;
    String text_popup;
    String popupstatus;

    @Override
    public void onStart() {
        super.onStart();
        mAuth.getCurrentUser();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        textView = findViewById(R.id.textView);

        register_id = findViewById(R.id.register_id);
        login_button_id = findViewById(R.id.login_button_id);

        pass = findViewById(R.id.pass);
        email_layout = findViewById(R.id.unsma);

        password_signin_id = findViewById(R.id.password_signin_id);
        email_signin_id = findViewById(R.id.email_signin_id);

        tv_forgot_pass = findViewById(R.id.tv_forgot_pass);

        // Each call loads the same asset font again and applies it to the labels, both buttons,
        // both input layouts and both input fields.
        tv_forgot_pass.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        register_id.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        login_button_id.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        pass.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        email_layout.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        password_signin_id.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));
        email_signin_id.setTypeface(Typeface.createFromAsset(getAssets(), "font/customfont.ttf"));

        // Must be assigned before firebaseAuthWithGoogle can run; the Google button listener is
        // attached after this line, so no sign-in can start earlier.
        mAuth = FirebaseAuth.getInstance();

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The options ask for an ID token for the configured web client id, which
        // GoogleAuthProvider needs to build the Firebase credential. They also ask for the e-mail,
        // which the Google path reads later.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Set the dimensions of the sign-in button.
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });

        Log.e("TAG==>", "onComplete: token oo");
        // The token arrives asynchronously, so a very fast login may reach updatefirebaseToken
        // before this listener has run.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        Log.e("TAG==>", "onComplete: token " + task);
                        Log.e("TAG==>", "onComplete: token token call");

                        // On failure the token field is left as it was, which is null unless an
                        // earlier fetch succeeded.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new FCM registration token
                        token = task.getResult();

                        Log.e("TAG==>", "onComplete: token " + token);

                    }
                });


        // Enqueued once per creation; the response decides whether the notice popup appears over
        // this screen.
        getShopStatusApiCall();

        aD = new SpotsDialog(Sign_in.this, R.style.Custom);

        tv_forgot_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotPassApiCall();
            }
        });

        // Finishing here means Back from the register screen does not return to this one; the
        // overridden finish plays the slide-out animation.
        register_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent registerUser = new Intent(getApplicationContext(), Register.class);
                startActivity(registerUser);
                finish();
            }
        });


        login_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values go into fields rather than parameters, because loginApiCallHere
                // reads strEmail and strPass directly.
                strPass = password_signin_id.getText().toString().trim();
                strEmail = email_signin_id.getText().toString().trim();

                Log.e("TAG", "onClick: Login " + strEmail);

                // Checks run in order and only the first failure is reported. For example, "abc12"
                // with an e-mail has length 5 and is rejected, while "abc123" passes to the
                // request.
                if (strEmail.equals("")) {
                    Toast.makeText(Sign_in.this, "Email Must be fill", Toast.LENGTH_SHORT).show();
                } else if (strPass.equals("")) {
                    Toast.makeText(Sign_in.this, "Password Must be fill", Toast.LENGTH_SHORT).show();
                } else if (strPass.length() < 6) {
                    Toast.makeText(Sign_in.this, "Password Must be greater than 5 charaters", Toast.LENGTH_SHORT).show();
                } else {
                    loginApiCallHere();
                }

            }
        });

    }


    /**
     * Asks the server to mail a new password for the stored user id, or for the typed e-mail when
     * no id is stored.
     */
    private void forgotPassApiCall() {
        if (CommonUtility.isConnected(Sign_in.this)) {
            aD.show();

            // An id saved by an earlier successful login takes priority over whatever is typed in
            // the e-mail field.
            String user_id = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
            // A signed-out user has no stored id: the account is then named by the e-mail typed above.
            if (user_id == null) {
                user_id = email_signin_id.getText().toString().trim();
            }
            Log.e("TAG", "forgotPassApiCall: user id== " + user_id);

            RetrofitClient.getClient().create(RetrofitInterface.class).
                    forgetPasswordApiCall(user_id).enqueue(new Callback<ForgetPasswordResponse>() {
                @Override
                public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                    // Only an HTTP 200 counts. Any other status, including other 2xx codes, falls
                    // through to the generic error toast.
                    if (response.isSuccessful() && response.code() == 200) {
                        ForgetPasswordResponse forgetPasswordResponse = response.body();

                        // A false status only closes the dialog, with no message to the user.
                        if (forgetPasswordResponse.isStatus()) {
                            aD.dismiss();
                            Toast.makeText(Sign_in.this, "Send mail for new password", Toast.LENGTH_SHORT).show();
                        } else {
                            aD.dismiss();
                        }
                    } else {
                        aD.dismiss();
                        Toast.makeText(Sign_in.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            aD.dismiss();
            Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs in with the strEmail and strPass fields. It is used by the form button and also after a
     * successful Google registration, where those fields hold the Google e-mail and account id.
     */
    private void loginApiCallHere() {
        if (CommonUtility.isNetworkConnected(Sign_in.this)) {
            aD.show();

            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .userLoginApiCall(strEmail, strPass).enqueue(new Callback<LoginAPIResponse>() {
                @Override
                public void onResponse(Call<LoginAPIResponse> call, Response<LoginAPIResponse> response) {
                    if (response.isSuccessful() && response.code() == 200) {

                        LoginAPIResponse loginResponse = response.body();

                        // A true status carries the user's id, name and mobile in its data block;
                        // these are copied into the fields before being stored.
                        if (loginResponse.isStatus()) {


                            strId = loginResponse.getData().getId();
                            strName = loginResponse.getData().getName();
                            strMobile = loginResponse.getData().getMobileNo();

                            Log.e("TAG", "onResponse: UID---> " + strId);
                            Log.e("TAG", "onResponse: strName---> " + strName);
                            Log.e("TAG", "onResponse: strMobile---> " + strMobile);
                            Log.e("TAG", "onResponse: strEmail---> " + strEmail);

                            aD.dismiss();
                            // These four keys are what later screens read. USER_ID is also the
                            // value forgotPassApiCall prefers on its next use.
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("SIGN_SIGN_EMAIL", strEmail);
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("USER_ID", strId);
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("SIGN_MOBILE_NO", strMobile);
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("SIGN_NAME", strName);


                            // The token request is enqueued before the activity finishes, so its
                            // response arrives after Dashboard has been started.
                            updatefirebaseToken();
                            Toast.makeText(Sign_in.this, "Login Successful ", Toast.LENGTH_SHORT).show();

                            Intent shopview = new Intent(getApplicationContext(), Dashboard.class);
                            startActivity(shopview);
                            finish();
                            // This call comes after finish, so it replaces the transition set
                            // inside the overridden finish.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            // On rejected credentials the Google client is rebuilt with the same
                            // options as in onCreate and signed out, so the next Google attempt
                            // starts from the account picker.
                            aD.dismiss();

                            // Configure Google Sign In
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .build();
                            mGoogleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);
                            mGoogleSignInClient.signOut();

                            Toast.makeText(Sign_in.this, "Email or Password Not Matched", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        aD.dismiss();
                        Toast.makeText(Sign_in.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginAPIResponse> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            aD.dismiss();
            Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the FCM token together with strId, so it must run after a successful login has set
     * strId.
     */
    private void updatefirebaseToken() {
        if (CommonUtility.isNetworkConnected(this)) {

            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .updateFirebaseToken(token,strId).enqueue(new Callback<UpdateFirebaseToken>() {
                @Override
                public void onResponse(Call<UpdateFirebaseToken> call, Response<UpdateFirebaseToken> response) {
                    // Responses other than 200 are dropped without a log line or message.
                    if (response.isSuccessful() && response.code() == 200) {
                        Log.e("TAG", "onResponse: token " + response.body());
                        if (response.body().getStatus()) {
                            Log.e("TAG", "onResponse: Token  updated");
                            Toast.makeText(Sign_in.this, "Token  updated", Toast.LENGTH_SHORT).show();
                         } else {

                            aD.dismiss();

                            Log.e("TAG", "onResponse: Token not updated");
                            Toast.makeText(Sign_in.this, "Token not updated", Toast.LENGTH_SHORT).show();
                         }
                        }
                    }

                @Override
                public void onFailure(Call<UpdateFirebaseToken> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            aD.dismiss();
            Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Logs in a Google user, passing the Google account id as the password. A success stores the
     * same preference keys and opens Dashboard like the form login, but sends no FCM token. A
     * rejection is treated as an account that does not exist yet.
     */
    private void apiCallbyGoogleLogin(final String stremailid, String strPassword) {

        if (CommonUtility.isNetworkConnected(Sign_in.this)) {
            aD.show();

            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .userLoginApiCall(stremailid, strPassword).enqueue(new Callback<LoginAPIResponse>() {
                @Override
                public void onResponse(Call<LoginAPIResponse> call, Response<LoginAPIResponse> response) {
                    if (response.isSuccessful() && response.code() == 200) {

                        LoginAPIResponse loginResponse = response.body();

                        if (loginResponse.isStatus()) {


                            strId = loginResponse.getData().getId();
                            strName = loginResponse.getData().getName();
                            strMobile = loginResponse.getData().getMobileNo();

                            Log.e("TAG", "onResponse: UID---> " + strId);
                            Log.e("TAG", "onResponse: strName---> " + strName);
                            Log.e("TAG", "onResponse: strMobile---> " + strMobile);
                            // stremailid is passed in from strEmail, so the field logged and
                            // stored here holds the same e-mail that was sent.
                            Log.e("TAG", "onResponse: strEmail---> " + strEmail);

                            aD.dismiss();
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("SIGN_SIGN_EMAIL", strEmail);
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("USER_ID", strId);
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("SIGN_MOBILE_NO", strMobile);
                            SharedpreferenceUtility.getInstance(Sign_in.this)
                                    .putString("SIGN_NAME", strName);

                            Toast.makeText(Sign_in.this, "Login Successful ", Toast.LENGTH_SHORT).show();

                            Intent shopview = new Intent(getApplicationContext(), Dashboard.class);
                            startActivity(shopview);
                            finish();
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        } else {
                            aD.dismiss();

                            // Registration is enqueued with the Google name, e-mail, fixed mobile
                            // value and account id. Its callback continues to loginApiCallHere on
                            // success, independent of the sign-out and toast that follow here.
                            apiCallForRegister();

                            // Configure Google Sign In
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .build();
                            mGoogleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);
                            mGoogleSignInClient.signOut();

                            Toast.makeText(Sign_in.this, "Email or Password Not Matched", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        aD.dismiss();
                        Toast.makeText(Sign_in.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginAPIResponse> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            aD.dismiss();
            Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    public boolean registerUser(View view) {
        if (!validatePassword() | !validateEmail()) {
            return false;
        } else {
            return true;
        }
    }


    private Boolean validateEmail() {
        String val = this.email.getText().toString();
        if (val.isEmpty()) {
            email.setError("Field cannot be empty");
            return false;
        } else if (!val.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
            email.setError("Invalid email address");
            return false;
        } else {
            email.setError(null);
            return true;
        }
    }

    private Boolean validatePassword() {
        String val = password.getText().toString();

        if (val.isEmpty()) {
            password.setError("Field cannot be empty");
            return false;
        } else {
            password.setError(null);
            return true;
        }
    }


    /**
     * Every finish call plays the slide-left-in/slide-right-out transition, including the finish
     * after opening the register screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Runs without the progress dialog. It reads the second set of popup fields from the response
     * and decides whether to show the notice.
     */
    private void getShopStatusApiCall() {
        if (CommonUtility.isNetworkConnected(this)) {


            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .shop_status().enqueue(new Callback<ShopStatusResponseModel>() {
                @Override
                public void onResponse(Call<ShopStatusResponseModel> call, Response<ShopStatusResponseModel> response) {
                    if (response.isSuccessful() && response.code() == 200) {

                        ShopStatusResponseModel shop = response.body();


                        Log.e("TAG", "onResponse: --> " + response.body());


                        text_popup = shop.getPopupText2();
                        url_img_popup = shop.getPopupImage2();
                        popupstatus = shop.getPopupStatus2();

                        Log.e("TAG", "onResponse:url_img_popup  " + url_img_popup + "  " + popupstatus + "  " + text_popup);


                        // Only the string "1" shows the popup. isFinishing stops a dialog from
                        // being attached to an activity that is already closing, for example after
                        // a quick login has finished it.
                        if (popupstatus.equals("1") && !isFinishing()) {
                            NoticePopup();
                        }

                    }

                }

                @Override
                public void onFailure(Call<ShopStatusResponseModel> call, Throwable t) {
                    Toast.makeText(Sign_in.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a dialog from the notice layout. The text is rendered as HTML and the image is loaded
     * from the response URL with Picasso.
     */
    private void NoticePopup() {

        //AlertDialog
        View mView = LayoutInflater.from(this).inflate(R.layout.noticepopup, null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(mView);
        AlertDialog alertD = mBuilder.create();

        ImageView img_close_popup = mView.findViewById(R.id.img_close_popup);
        ImageView icon = mView.findViewById(R.id.icon);
        HtmlTextView msg = mView.findViewById(R.id.msg);

        // When no text is sent, the layout's own text is left unchanged; the same holds for the
        // image below.
        if (text_popup != null) {
            msg.setHtml(text_popup);

            OnClickATagListener onClickATagListener = new OnClickATagListener() {
                @Override
                public boolean onClick(View widget, String spannedText, @Nullable String href) {
                    Log.e("TAG", "onClick:href  " + href);
                    // Returning false leaves the link handling to the default behaviour
                    return false;
                }
            };
            msg.setOnClickATagListener(onClickATagListener);
        }

        if (url_img_popup != null) {
            String strimage = url_img_popup.replace("http:", "https:");
            Picasso.get().load(strimage).into(icon);
        }

        // Back presses and outside touches are both blocked, so the close icon is the only way to
        // dismiss the notice.
        alertD.setCancelable(false);
        alertD.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertD.show();

        // Attached after show; alertD is effectively final, so the listener can capture it.
        img_close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }
        });

    }


    /**
     * Opens the Google account picker. Its result returns to onActivityResult under request code
     * 2.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are only passed to the superclass.
        if (requestCode == 2) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // These fields feed both the Google login and the registration. The account id
                // doubles as the password, and the mobile number is a fixed ten-digit value
                // because Google supplies none.
                strName = account.getDisplayName();
                strEmail = account.getEmail();
                strPass = account.getId();
                strMobile = "9999999999";

                Log.e("TAG", "firebaseAuthWithGoogle: " + account.getEmail());
                Log.e("TAG", "firebaseAuthWithGoogle: " + account.getDisplayName());

                // The ID token exists because the options above requested it for the web client
                // id.
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Google Sign In failed
                Log.e("TAG", "firebaseAuthWithGoogle: " + e);
                // A failed or cancelled pick only logs; the user stays on this screen with no
                // message.
                Log.w("TAGFailed", "Google sign in failed", e);
            }
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase sign-in. Passing this activity to
     * addOnCompleteListener scopes the listener to the activity's lifetime. On success it
     * continues to the server login, or straight to registration when the e-mail is empty.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            Log.d("TAGsigninsuccess", "signInWithCredential:success");
                            mAuth.getCurrentUser();

                            // The e-mail is read again from the last signed-in Google account,
                            // which overwrites the value stored in onActivityResult.
                            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
                            strEmail = acct.getEmail();

                            // An empty e-mail cannot be matched by the login endpoint, so
                            // registration is attempted directly.
                            if (strEmail.equals("")) {
                                apiCallForRegister();
                            } else {
                                apiCallbyGoogleLogin(strEmail, strPass);
                            }

                        } else {
                            Toast.makeText(Sign_in.this, "Fail", Toast.LENGTH_SHORT).show();
                            // If sign in fails, display a message to the user.
                            Log.e("TAGsoigninfail", "signInWithCredential:failure", task.getException());
                        }
                    }
                });
    }


    /**
     * Registers strName, strEmail, strMobile and strPass with the server. A true status continues
     * to loginApiCallHere with the same fields. A false status signs out of Google and reports
     * that the e-mail or mobile already exists. Any non-200 response only closes the dialog.
     */
    private void apiCallForRegister() {

        Log.e("TAG", "apiCallForRegister: ");

        Log.e("TAG", "apiCallForRegister: connection");
        aD.show();
        RetrofitClient.getClient().create(RetrofitInterface.class).
                userRegisterApiCall(strName, strEmail, strMobile, strPass).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {


                Log.e("TAG", "response: " + response.code());

                Log.e("TAG", "response: " + response.body());

                // Dismissed once for every response before branching, so the dismiss calls inside
                // the branches repeat it.
                aD.dismiss();
                if (response.isSuccessful() && response.code() == 200) {


                    RegisterResponse registerResponse = response.body();
                    if (registerResponse.isStatus()) {
                        aD.dismiss();

                        // strEmail and strPass still hold the Google e-mail and account id here,
                        // so the login uses exactly the credentials just registered.
                        loginApiCallHere();

                    } else {
                        aD.dismiss();
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(getString(R.string.default_web_client_id))
                                .requestEmail()
                                .build();

                        mGoogleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);
                        mGoogleSignInClient.signOut();

                        Toast.makeText(Sign_in.this, "Email or Mobile number already exist.", Toast.LENGTH_SHORT).show();

                    }


                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {

                aD.dismiss();
                Toast.makeText(Sign_in.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        });


    }

}

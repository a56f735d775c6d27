/*
 * Runs the shop's main screen. It swaps fragments in a container from a bottom bar, opens other
 * screens or signs the user out from a side drawer, and shows a floating help menu of chat, call
 * and social links. On create it starts a flexible in-app update check, loads the home fragment,
 * reads the stored user id, name and email, and fires two asynchronous requests: one for wallet
 * and subscription details, one for shop status and a notice popup. The responses fill fields that
 * the subscription tap and the popups read later, and also save values to shared preferences. Most
 * drawer entries finish this activity after starting their screen, and the overridden finish adds
 * a slide-back animation.
 */
package com.alnora.jtffgameshop;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnora.jtffgameshop.activity.AboutAActivity;
import com.alnora.jtffgameshop.activity.BDPaymentActivity;
import com.alnora.jtffgameshop.activity.HistoryActivity;
import com.alnora.jtffgameshop.activity.PrivacyPolicyActivity;
import com.alnora.jtffgameshop.activity.Sign_in;
import com.alnora.jtffgameshop.activity.SubscriptioistoryActivity;
import com.alnora.jtffgameshop.activity.SubscriptionActivity;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.fragment.ProfileFragment;
import com.alnora.jtffgameshop.new_respo.shop_status.ShopStatusResponseModel;
import com.alnora.jtffgameshop.new_respo.user_profile.UserProfileResponseModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own drawer-item listener and as the handler that receives update status and errors
 * from the in-app update manager built in onCreate.
 */
public class Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener , InAppUpdateManager.InAppUpdateHandler {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    private ImageView menuIcon,img_wallet_icon;
    private BottomNavigationView bnv;
    private TextView shop_status_id,subscribed_id;
    /**
     * Help buttons; the help button shows or hides the others together, tracked by visible_flag.
     */
    private FloatingActionButton whatsapp_chat,call_chat,help_id,insta_chat,telegram;
    /**
     * strUserName and strEmail come from preferences in onCreate; strEmail is later reassigned
     * from the user details response, but the drawer header keeps the text set in onCreate.
     */
    private String strUserName,strImg,strEmail;
    private ImageView dashboard_person_profile_id;
    private TextView dashboard_username_menuheader,dashboard_email_menuheader;
    private TextView tv_mrp_id ;
    /**
     * Built once in onCreate; onInAppUpdateStatus calls completeUpdate on it when the user taps
     * the restart action.
     */
    InAppUpdateManager inAppUpdateManager;
    FirebaseAuth mAuth;
    GoogleSignInClient mGoogleSignInClient;

    /**
     * strUserId is read from preferences before the user details request and is the id that
     * request sends; strMrp is filled from the response.
     */
    String strMrp,strUserId;
    /**
     * Popup text, image address, popup status and shop message all come from the shop status
     * response; NoticePopup reads the first two, and popupstatus decides whether it runs.
     */
    String text_popup;
    String url_img_popup;
    String popupstatus ;
    String shopmsg;
    /**
     * All null until a user details response with a true status flag arrives; the subscribed
     * label's tap and popupSubDetails read them.
     */
    String isSubscribed,subStart,subEnd,subPlan;
    /**
     * Starts false, so the first help tap shows the buttons.
     */
    Boolean visible_flag =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Request code 101 tags the update flow; FLEXIBLE mode lets the user keep using the app
        // while the update downloads, and resumeUpdates(true) asks the manager to resume a flow
        // already under way.
        inAppUpdateManager= InAppUpdateManager.Builder(this, 101)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .snackBarMessage("An update has just been downloaded")
                .snackBarAction("RESTART")
                .handler(this);
        // The check returns at once; its results come back later through onInAppUpdateStatus or
        // onInAppUpdateError.
        inAppUpdateManager.checkForAppUpdate();

        //To open Home by default
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameContainer_id, new HomeFragment())
                .commit();
        // Views are bound before the listeners below and before the network callbacks can run;
        // tv_mrp_id, shop_status_id and subscribed_id are written from the responses.
        drawerLayout = findViewById(R.id.drawerlayout_id);
        navigationView = findViewById(R.id.navigation_id);
        menuIcon = findViewById(R.id.menu_icon_id);
        bnv= findViewById(R.id.nav_id);
        tv_mrp_id= findViewById(R.id.tv_mrp_id);
        shop_status_id= findViewById(R.id.shop_status_id);
        img_wallet_icon = findViewById(R.id.img_wallet_icon);
        whatsapp_chat = findViewById(R.id.whatsapp_chat);
        help_id= findViewById(R.id.help_id);
        call_chat= findViewById(R.id.call_chat);
        insta_chat = findViewById(R.id.insta_chat);
        telegram = findViewById(R.id.telegram);
        subscribed_id= findViewById(R.id.subscribed_id);

        // The drawer header is a separate view, so its name, email and picture views are looked up
        // inside header 0, not in the activity layout.
        View headerView = navigationView.getHeaderView(0);
        dashboard_username_menuheader = headerView.findViewById(R.id.dashboard_username_menuheader);
        dashboard_person_profile_id = headerView.findViewById(R.id.dashboard_person_profile_id);
        dashboard_email_menuheader = headerView.findViewById(R.id.dashboard_email_menuheader);

        // Must be read before apiForGetUserDetails, which sends strUserId in its request.
        strUserId= SharedpreferenceUtility.getInstance(Dashboard.this).getString("USER_ID");
        Log.e("TAG", "onCreate: UID"+strUserId );

        // Starts the wallet and subscription request; it returns at once and its Retrofit callback
        // runs later on the main thread.
        apiForGetUserDetails();
        strUserName = SharedpreferenceUtility.getInstance(Dashboard.this).getString("SIGN_NAME");
        strEmail = SharedpreferenceUtility.getInstance(Dashboard.this).getString("SIGN_SIGN_EMAIL");
        Log.e("TAG", "onCreate: str strEmail "+strEmail );
        Log.e("TAG", "onCreate: str strUserName "+strUserName );

        // When a stored key gives back null, the header keeps the text from its layout.
        if (strUserName != null){
            dashboard_username_menuheader.setText(strUserName);
        }
         if (strEmail != null){
            dashboard_email_menuheader.setText(strEmail);
        }

        // Opens the payment screen without finishing the dashboard, so back returns here.
        img_wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, BDPaymentActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });
        subscribed_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSubscribed is only filled in by the user details response when its status flag
                // is true; until then a tap does nothing. "0" sends the user to subscribe; any other
                // value shows the plan details popup.
                if(isSubscribed == null){
                    return;
                }
                if(isSubscribed.equals("0")){
                    Intent intent = new Intent(getApplicationContext(), SubscriptionActivity.class);
                    startActivity(intent);
                }
                else {
                    popupSubDetails();
                }
            }
        });


        // The drawer is wired and the shop status request started only after the views above are
        // bound, since the status callback writes to shop_status_id.
        navigationDrawer();
        getShopStatusApiCall();

        // Home, profile and event swap fragments in place through replaceFragment; the
        // subscription item starts its screen and finishes the dashboard. Returning false tells
        // the bar not to mark the tapped item as selected.
        bnv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){

                    case R.id.home:
                        HomeFragment fragment = new HomeFragment();
                        replaceFragment(fragment);
                        break;

                    case R.id.sub:
                        Intent subscription=new Intent(Dashboard.this,SubscriptionActivity.class);
                        startActivity(subscription);
                        // Finishing means back from the subscription screen does not return here;
                        // the overridden finish already sets a slide animation, and the next line
                        // sets another after it.
                        finish();
                        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        break;

                    case R.id.profile:
                        ProfileFragment profileFragment= new ProfileFragment();
                        replaceFragment(profileFragment);
                        break;
                    case R.id.event:
                        EventFragment eventFragment= new EventFragment();
                        replaceFragment(eventFragment);
                        break;
                }
                return false;
            }
        });

        whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: Whatsapp");
                whatsappCall();
            }
        });

        call_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: Call");
                dialCall();
            }
        });

        telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: insta");
                telegramCall();
            }
        });

        // Starts hidden, and the help toggle below sets it to GONE in both branches, so this
        // screen never makes it appear.
        insta_chat.setVisibility(View.INVISIBLE);
        insta_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: insta");
                instaCall();
            }
        });


        help_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap shows chat, call and telegram, next tap hides them; visible_flag
                // records which state is current.
                if(visible_flag==false){
                    whatsapp_chat.setVisibility(View.VISIBLE);
                    call_chat.setVisibility(View.VISIBLE);
                    insta_chat.setVisibility(View.GONE);
                    telegram.setVisibility(View.VISIBLE);
                    visible_flag= true;
                }
                else {
                    visible_flag= false;
                    whatsapp_chat.setVisibility(View.GONE);
                    call_chat.setVisibility(View.GONE);
                    insta_chat.setVisibility(View.GONE);
                    telegram.setVisibility(View.GONE);

                }
            }
        });


    }

    /**
     * Builds a dialog listing the stored plan, start and end values; it is reached only when
     * isSubscribed is set and not "0". A field still null prints as the text null, because string
     * concatenation turns null into "null".
     */
    private void popupSubDetails() {
        LayoutInflater inflater = LayoutInflater.from(Dashboard.this);
        View popupView = inflater.inflate(R.layout.subpopup, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Dashboard.this);

        dialogBuilder.setView(popupView);
        AlertDialog alertD = dialogBuilder.create();

        ImageView img_close_popup = popupView.findViewById(R.id.img_close_popup);
        ImageView logopopup = popupView.findViewById(R.id.icon);
        TextView tvpopuptext = popupView.findViewById(R.id.subdetails_id);

        tvpopuptext.setText(
                "Subscription Plan : "+subPlan+"\n"+
                "Subscription Start : "+subStart+"\n"+
                "Subscription End   : "+subEnd+"\n");


        // Back presses and outside taps are disabled, so the close image is the only way to
        // dismiss the dialog.
        alertD.setCancelable(false);
        alertD.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertD.show();


        // The listener is attached after show; alertD is captured as an effectively final local.
        img_close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }
        });
    }


    /**
     * Tries the Telegram app first by tying the view intent to its package. If no activity
     * matches, ActivityNotFoundException falls through to a view intent with no package, so any
     * handler such as a browser can open the web address.
     */
    private void telegramCall() {
        Uri uri = Uri.parse("https://t.me/example_gaming");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("org.telegram.messenger");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
           startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://telegram.me/example_shop_official")));
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is needed.
     */
    private void dialCall() {
        Intent intent =new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel: 8801700000000"));
        startActivity(intent);
    }

    /**
     * Same app-first pattern as telegramCall: the Instagram package is tried, then the same
     * address opens with no package restriction.
     */
    private void instaCall() {
        Uri uri = Uri.parse("https://www.instagram.com/example_shop");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.instagram.android");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/example_shop")));
        }
    }

    /**
     * getPackageInfo is called only to test whether WhatsApp is installed; it throws
     * NameNotFoundException when it is not, and a toast is shown instead. The view intent itself
     * is not tied to the package, so the system chooses the handler for the chat link.
     */
    private void whatsappCall() {
        String contact = "+880 1700000000"; // use country code with your phone number
        String url = "https://api.whatsapp.com/send?phone=" + contact;
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Fetches shop status only when CommonUtility reports a connection, and toasts at once
     * otherwise. Only a successful reply with code 200 is used: the popup fields and shop message
     * are stored, the notice popup may open, and the shop label changes only when the body's
     * status flag is true.
     */
    private void getShopStatusApiCall() {
        if (CommonUtility.isNetworkConnected(Dashboard.this)) {

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ShopStatusResponseModel> call = retrofitInterface.shop_status();

            call.enqueue(new Callback<ShopStatusResponseModel>() {
                @Override
                public void onResponse(Call<ShopStatusResponseModel> call, Response<ShopStatusResponseModel> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        ShopStatusResponseModel shopStatusResponse = response.body();
                        Log.e("TAG", "onResponse: ===> " + response.body());
                         text_popup = shopStatusResponse.getPopupText();
                         url_img_popup = shopStatusResponse.getPopupImage();
                         popupstatus = shopStatusResponse.getPopupStatus();
                         shopmsg = shopStatusResponse.getshopmsg();
                        // Saved under the key "sHOP_MSG" with this exact casing; preference keys
                        // are case-sensitive, so readers must use the same spelling.
                        SharedpreferenceUtility.getInstance(Dashboard.this).putString("sHOP_MSG",shopmsg);

                        Log.e("TAG", "onResponse: shopmsg " + shopmsg);
                        Log.e("TAG", "onResponse:url_img_popup  " + url_img_popup +"  "+popupstatus+"  "+text_popup);

                      // The notice dialog is shown only when the server sends popup status "1", and
                      // not once a drawer screen has finished the dashboard.
                      if(popupstatus.equals("1") && !isFinishing()){
                          // NoticPopup
                          NoticePopup();
                      }
                        // A shop status of "0", case ignored, shows "Shop : Open" in green; any
                        // other value shows "Shop : Close" in red. The raw value is also saved as
                        // "Shop_status".
                        if (shopStatusResponse.isStatus()) {

                            SharedpreferenceUtility.getInstance(Dashboard.this).putString("Shop_status", shopStatusResponse.getShopStatus().toString());
                            if (shopStatusResponse.getShopStatus().equalsIgnoreCase("0")) {
                                shop_status_id.setTextColor(getResources().getColor(R.color.greee));
                                shop_status_id.setText("Shop : Open");
                            } else {
                                shop_status_id.setTextColor(getResources().getColor(R.color.red));
                                shop_status_id.setText("Shop : Close");
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ShopStatusResponseModel> call, Throwable t) {
                    // Runs only when the request itself fails; a reply that is not a successful
                    // 200 leaves the screen as it was, with no message.
                    Toast.makeText(Dashboard.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else
        {
            Toast.makeText(Dashboard.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Brings the drawer above the content so it takes touches, sends item taps to
     * onNavigationItemSelected, and lets the menu icon open or close it.
     */
    private void navigationDrawer(){
        //Navigation Drawer
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the home entry as checked when the screen starts.
        navigationView.setCheckedItem(R.id.home);

        navigationView.findViewById(R.id.drawerlayout_id);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDrawerVisible is true even while the drawer is only partly open, so a tap
                // during the slide closes it.
                if (drawerLayout.isDrawerVisible(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);
                else drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    //Navigation Drawer Functions
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every branch ends by closing the drawer and returning true, which marks the tapped entry
        // as selected. Entries that finish the dashboard leave it off the back stack, so back from
        // their screen does not return here.
        switch (item.getItemId()){
            case R.id.share_menu:
                // Opens the app's own store page, built from the package name; the flags start it
                // in a new task with no animation.
                String link ="https://play.google.com/store/apps/details?id=" +getPackageName();
                Intent shareintent= new Intent(Intent.ACTION_VIEW);
                shareintent.setData(Uri.parse(link));
                shareintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(shareintent);
                break;

            case R.id.signout_menu:
                // Builds a Google sign-in client and signs it out; signOut returns a task that is
                // not awaited, so the toast shows before sign-out completes.
                mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build());
                mGoogleSignInClient.signOut();
                Toast.makeText(this, "Successful Sign Out", Toast.LENGTH_SHORT).show();
                // Removes the stored session keys one at a time; the WALLET_AMOUNT, ISSUBSCRIBED,
                // Shop_status and sHOP_MSG values written by this screen are not among them.
                SharedpreferenceUtility.getInstance(Dashboard.this).DeleteSession("SIGN_SIGN_EMAIL");
                SharedpreferenceUtility.getInstance(Dashboard.this).DeleteSession("SIGN_IN_PASS");
                SharedpreferenceUtility.getInstance(Dashboard.this).DeleteSession("USER_ID");
                SharedpreferenceUtility.getInstance(Dashboard.this).DeleteSession("SIGN_MOBILE_NO");
                SharedpreferenceUtility.getInstance(Dashboard.this).DeleteSession("SIGN_NAME");
                SharedpreferenceUtility.getInstance(Dashboard.this).DeleteSession("USER_IMG");
                Intent v = new Intent(Dashboard.this, Sign_in.class);
                // NEW_TASK with CLEAR_TASK clears the whole task, so back from sign-in cannot
                // reach any screen of the old session; finish also ends this instance.
                v.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(v);
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;

            case R.id.history_menu:
                // Each remaining entry starts its screen, then finishes the dashboard, the same
                // pattern as the subscription item on the bottom bar.
                Intent history=new Intent(Dashboard.this, HistoryActivity.class);
                startActivity(history);
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;

            case R.id.privacy_menu:
                Intent priv=new Intent(Dashboard.this, PrivacyPolicyActivity.class);
                startActivity(priv);
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;

            case R.id.about_menu:
                Intent about=new Intent(Dashboard.this, AboutAActivity.class);
                startActivity(about);
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;

            case R.id.subscription_menu:
                Intent his=new Intent(Dashboard.this, SubscriptioistoryActivity.class);
                startActivity(his);
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;

            case R.id.transaction_menu:
                Intent trans=new Intent(Dashboard.this, TransactionHistory.class);
                startActivity(trans);
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;


        }
        // Runs for every item, including those whose branch has already finished the activity.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it pop a fragment
        // or leave the screen.
        if (drawerLayout.isDrawerVisible(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    //Replacing Fragment
    private void replaceFragment (Fragment fragment){
        // The fragment's class name names its back stack entry, so this method leaves at most one
        // entry per fragment class; the home fragment loaded in onCreate was never added to the
        // stack.
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        // Flag 0 pops only the entries above the named one and leaves it on top. Example: after
        // Profile then Event the stack holds Profile and Event; choosing Profile again pops just
        // Event and returns true, so the new instance is dropped and no transaction runs.
        boolean fragmentPopped = manager.popBackStackImmediate (backStateName, 0);

        if (!fragmentPopped){ //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.frameContainer_id, fragment);
            // Adding under the class name is what lets a later call find this entry with
            // popBackStackImmediate.
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }

    /**
     * Every finish, including those from the drawer and the bottom bar, goes through here and sets
     * the slide-back animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    /**
     * Requests the profile for strUserId when a connection is reported; with no connection it does
     * nothing, unlike the shop status call. On a 200 reply it first writes the wallet balance to
     * the label and to WALLET_AMOUNT. Only when the status flag is true does it copy the email,
     * balance and subscription fields, turn the subscribed label red for "1", and save the value
     * as ISSUBSCRIBED.
     */
    private void apiForGetUserDetails() {

        if (CommonUtility.isNetworkConnected(getApplicationContext())) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<UserProfileResponseModel> call = retrofitInterface.getUserDataApiCall(strUserId);
            call.enqueue(new Callback<UserProfileResponseModel>() {
                @Override
                public void onResponse(Call<UserProfileResponseModel> call, Response<UserProfileResponseModel> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        UserProfileResponseModel model = response.body();
                        Log.e("TAG", "onResponse: usersdata " + response.body());
                        Log.e("TAG", "onResponse: model.getData().getWalletBalance()"+model.getData().getWalletBalance() );
                        // The balance is shown after a currency sign; toString is called on the
                        // value returned by getWalletBalance.
                        tv_mrp_id.setText("৳ "+model.getData().getWalletBalance().toString());

                        SharedpreferenceUtility.getInstance(getApplicationContext()).putString("WALLET_AMOUNT", model.getData().getWalletBalance().toString());
                        if (model.isStatus()) {

                            strEmail = model.getData().getEmail();
                            strMrp = model.getData().getWalletBalance();
                            isSubscribed = model.getData().getIsSubscribed();
                            subEnd = model.getData().getSubscriptionEnd();
                            subStart = model.getData().getSubscriptionStart();
                            subPlan = model.getData().getSubscribedPlan();
                            if(isSubscribed.equals("1")){
                               subscribed_id.setTextColor(Color.RED);
                            }
                            SharedpreferenceUtility.getInstance(getApplicationContext()).putString("ISSUBSCRIBED", isSubscribed);
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseModel> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Shows the server notice. The HTML text and the image are filled only when their fields are
     * non-null, so a missing one leaves that part of the layout as inflated. The dialog cannot be
     * cancelled, so the close image is the only way out.
     */
    private void NoticePopup() {
        LayoutInflater inflater = LayoutInflater.from(Dashboard.this);
        View popupView = inflater.inflate(R.layout.noticepopup, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Dashboard.this);

        dialogBuilder.setView(popupView);
        AlertDialog alertD = dialogBuilder.create();

        ImageView img_close_popup = popupView.findViewById(R.id.img_close_popup);
        ImageView logopopup = popupView.findViewById(R.id.icon);
        HtmlTextView tvpopuptext = popupView.findViewById(R.id.msg);

        if (text_popup!=null){
            tvpopuptext.setHtml(text_popup);
            // The link listener only logs the href of a tapped link.
            tvpopuptext.setOnClickATagListener(new OnClickATagListener() {
                @Override
                public boolean onClick(View widget, String spannedText, @Nullable String href) {
                    Log.e("TAG", "onClick:href  "+ href);
                    return false;
                }
            });
        }
        if (url_img_popup!=null){
            // replace changes every "http:" in the address to "https:", not only the one at the
            // start.
            String url_img_popup_replace = url_img_popup.replace("http:","https:");
            // Picasso loads the image in the background and sets it on the dialog's icon view when
            // it arrives.
            Picasso.get().load(url_img_popup_replace).into(logopopup);
        }

        alertD.setCancelable(false);
        alertD.setCanceledOnTouchOutside(false);
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertD.show();


        img_close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }
        });

    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {

    }

    /**
     * Once the flexible update has downloaded, shows an indefinite snackbar that stays until
     * dismissed or replaced; its restart action calls completeUpdate to install the update.
     */
    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        if(status.isDownloaded())
        {

            Snackbar.make(
                    getWindow().getDecorView().findViewById(android.R.id.content),
                    "An update has been downloaded",
                    Snackbar.LENGTH_INDEFINITE).setAction("RESTART", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inAppUpdateManager.completeUpdate();
                }
            }).show();


        }
    }
}

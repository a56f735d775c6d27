/*
 * Shows the subscriptions the user has bought. onCreate builds the list through showList, creates
 * the progress dialog and then requests the records for the user id in shared preferences. The
 * reply fills a SubscriptionAdapter. Back goes to Dashboard through DashboardScreen.
 */
package com.alnora.jtffgameshop.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.DashboardScreen;
import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.adpter.SubhistoryAdapter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.SubscriptionHistory.SubscriptionHisResponseModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The subscriptions the user has bought.
 */
public class SubscriptioistoryActivity extends DashboardScreen {
    private SpotsDialog aD;
    private RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showList must come first, because it sets the content view and returns the list that the
        // callback fills.
        recycler_view = showList("Subscription History");
        // Created before the request because getRequestSubscriptionHistory shows it straight away.
        aD = new SpotsDialog(SubscriptioistoryActivity.this, R.style.Custom);
        getRequestSubscriptionHistory();
    }

    private void getRequestSubscriptionHistory() {
        // The stored user id is the only value the request sends.
        String strUserId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
        if (CommonUtility.isNetworkConnected(this)) {
            aD.show();
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getRequestSubscriptionHistory(strUserId).enqueue(new Callback<SubscriptionHisResponseModel>() {
                @Override
                public void onResponse(Call<SubscriptionHisResponseModel> call, Response<SubscriptionHisResponseModel> response) {
                    // Dismissed first in both callbacks, so the dialog clears whatever the
                    // outcome.
                    aD.dismiss();
                    // A non-200 reply or null data leaves the list empty without a message.
                    if (response.isSuccessful() && response.code() == 200 && response.body().getData() != null) {
                        // The activity is passed as the adapter's context.
                        recycler_view.setAdapter(new SubhistoryAdapter(SubscriptioistoryActivity.this, response.body().getData()));
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionHisResponseModel> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(SubscriptioistoryActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

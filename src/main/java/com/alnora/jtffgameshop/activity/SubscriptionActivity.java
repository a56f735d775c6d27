/*
 * Lists the available subscription plans. onCreate builds the list through showList, creates the
 * progress dialog and then requests the plans, which fill a SubscriptionAdapter. Unlike the
 * history screens, this request sends no user id. Back goes to Dashboard through DashboardScreen.
 */
package com.alnora.jtffgameshop.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.DashboardScreen;
import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.adpter.SubscriptionAdapter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.subscription.SubscriptionListResponse;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The subscription plans; SubscriptionAdapter confirms and sends a subscription.
 */
public class SubscriptionActivity extends DashboardScreen {
    private SpotsDialog aD;
    private RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showList sets the content view and returns the list, so it has to run before the
        // request.
        recycler_view = showList("Subscription Plans");
        // Must exist before subscriptionListApiCall, which shows it at once.
        aD = new SpotsDialog(SubscriptionActivity.this, R.style.Custom);
        subscriptionListApiCall();
    }

    private void subscriptionListApiCall() {
        // Offline, a toast appears and no request is made.
        if (CommonUtility.isNetworkConnected(this)) {
            aD.show();
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .subscriptionListApiCall().enqueue(new Callback<SubscriptionListResponse>() {
                @Override
                public void onResponse(Call<SubscriptionListResponse> call, Response<SubscriptionListResponse> response) {
                    // Dismissed first in both callbacks, so the dialog always clears once a reply
                    // or failure arrives.
                    aD.dismiss();
                    // A non-200 reply or null data leaves the list empty, with no message.
                    if (response.isSuccessful() && response.code() == 200 && response.body().getData() != null) {
                        // The adapter gets this activity as its context.
                        recycler_view.setAdapter(new SubscriptionAdapter(SubscriptionActivity.this, response.body().getData()));
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionListResponse> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(SubscriptionActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

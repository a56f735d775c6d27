/*
 * Shows the user's orders. onCreate builds the list through showList, creates the progress dialog
 * and then requests the history for the user id in shared preferences. The reply fills a
 * HistoryAdapter. PaymentActivity opens this screen after an order is accepted, and Back from here
 * goes to Dashboard through DashboardScreen.
 */
package com.alnora.jtffgameshop.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.DashboardScreen;
import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.adpter.HistoryAdapter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.request_histroy.RequestHistoryResponseModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's orders, newest first.
 */
public class HistoryActivity extends DashboardScreen {
    private SpotsDialog aD;
    private RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showList has to come first, because it sets the layout and returns the list that the
        // callback fills.
        recycler_view = showList("Order History");
        // Must exist before getRequestHistory, which shows it at once.
        aD = new SpotsDialog(HistoryActivity.this, R.style.Custom);
        getRequestHistory();
    }

    private void getRequestHistory() {
        // The request sends only the user id stored in shared preferences.
        String strUserId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
        if (CommonUtility.isNetworkConnected(this)) {
            aD.show();
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getRequestHistory(strUserId).enqueue(new Callback<RequestHistoryResponseModel>() {
                @Override
                public void onResponse(Call<RequestHistoryResponseModel> call, Response<RequestHistoryResponseModel> response) {
                    // Dismissed first in both callbacks, so the dialog goes away whatever the
                    // outcome.
                    aD.dismiss();
                    // A non-200 reply or null data leaves the list empty and shows no message.
                    if (response.isSuccessful() && response.code() == 200 && response.body().getData() != null) {
                        // Unlike the other adapters in these screens, HistoryAdapter is built from
                        // the data alone, with no context.
                        recycler_view.setAdapter(new HistoryAdapter(response.body().getData()));
                    }
                }

                @Override
                public void onFailure(Call<RequestHistoryResponseModel> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(HistoryActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows the user's wallet transactions. onCreate builds the list through showList, creates the
 * progress dialog and then asks the server for the records of the user id stored in shared
 * preferences. The reply fills a TransactionAdapter. Back goes to Dashboard through
 * DashboardScreen.
 */
package com.alnora.jtffgameshop;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.adpter.TransactionAdapter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.transaction.TransactionHisModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's wallet top-up requests and payments with their status.
 */
public class TransactionHistory extends DashboardScreen {
    private SpotsDialog aD;
    private RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showList sets the content view and returns the list, so it must run before the request
        // whose callback fills that list.
        recycler_view = showList("Transaction History");
        // Created before the request because getwalletrequestApiCall shows it straight away.
        aD = new SpotsDialog(TransactionHistory.this, R.style.Custom);
        getwalletrequestApiCall();
    }

    private void getwalletrequestApiCall() {
        // The stored user id is the only parameter the request sends.
        String strUserId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
        if (CommonUtility.isNetworkConnected(this)) {
            aD.show();
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getwalletrequestApiCall(strUserId).enqueue(new Callback<TransactionHisModel>() {
                @Override
                public void onResponse(Call<TransactionHisModel> call, Response<TransactionHisModel> response) {
                    // Both callbacks dismiss the dialog first, so it is cleared even when nothing
                    // is shown.
                    aD.dismiss();
                    // A non-200 reply or null data leaves the list empty, with no message.
                    if (response.isSuccessful() && response.code() == 200 && response.body().getData() != null) {
                        recycler_view.setAdapter(new TransactionAdapter(TransactionHistory.this, response.body().getData()));
                    }
                }

                @Override
                public void onFailure(Call<TransactionHisModel> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(TransactionHistory.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

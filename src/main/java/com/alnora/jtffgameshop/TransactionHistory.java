package com.alnora.jtffgameshop;

import android.os.Bundle;

import com.alnora.jtffgameshop.adpter.TransactionAdapter;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

/**
 * The user's wallet top-up requests and payments with their status.
 */
public class TransactionHistory extends DashboardScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String strUserId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
        showList("Transaction History",
                RetrofitClient.getClient().create(RetrofitInterface.class).getwalletrequestApiCall(strUserId),
                reply -> reply.getData() == null ? null : new TransactionAdapter(this, reply.getData()));
    }
}

package com.alnora.jtffgameshop.activity;

import android.os.Bundle;

import com.alnora.jtffgameshop.DashboardScreen;
import com.alnora.jtffgameshop.adpter.HistoryAdapter;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

/**
 * The user's orders, newest first.
 */
public class HistoryActivity extends DashboardScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String strUserId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
        showList("Order History",
                RetrofitClient.getClient().create(RetrofitInterface.class).getRequestHistory(strUserId),
                reply -> reply.getData() == null ? null : new HistoryAdapter(reply.getData()));
    }
}

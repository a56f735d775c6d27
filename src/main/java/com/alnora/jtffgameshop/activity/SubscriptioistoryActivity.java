package com.alnora.jtffgameshop.activity;

import android.os.Bundle;

import com.alnora.jtffgameshop.DashboardScreen;
import com.alnora.jtffgameshop.adpter.SubhistoryAdapter;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

/**
 * The subscriptions the user has bought.
 */
public class SubscriptioistoryActivity extends DashboardScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String strUserId = SharedpreferenceUtility.getInstance(this).getString("USER_ID");
        showList("Subscription History",
                RetrofitClient.getClient().create(RetrofitInterface.class).getRequestSubscriptionHistory(strUserId),
                reply -> reply.getData() == null ? null : new SubhistoryAdapter(this, reply.getData()));
    }
}

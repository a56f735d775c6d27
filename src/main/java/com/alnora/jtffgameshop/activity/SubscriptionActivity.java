package com.alnora.jtffgameshop.activity;

import android.os.Bundle;

import com.alnora.jtffgameshop.DashboardScreen;
import com.alnora.jtffgameshop.adpter.SubscriptionAdapter;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

/**
 * The subscription plans; SubscriptionAdapter confirms and sends a subscription.
 */
public class SubscriptionActivity extends DashboardScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("Subscription Plans",
                RetrofitClient.getClient().create(RetrofitInterface.class).subscriptionListApiCall(),
                reply -> reply.getData() == null ? null : new SubscriptionAdapter(this, reply.getData()));
    }
}

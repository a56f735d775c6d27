/*
 * Shows the privacy policy title and text from string resources in the activity_text layout. Back
 * returns to Dashboard through DashboardScreen, not to the previous screen.
 */
package com.alnora.jtffgameshop.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alnora.jtffgameshop.DashboardScreen;
import com.alnora.jtffgameshop.R;

/**
 * The shop's Privacy Policy text.
 */
public class PrivacyPolicyActivity extends DashboardScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It sets its own text layout instead of calling showList, because it has no list.
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.privacy_policy_title);
        ((TextView) findViewById(R.id.tv_text)).setText(R.string.privacy_policy_text);
    }
}

package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.Dashboard;
import com.alnora.jtffgameshop.R;

/**
 * The shop's Privacy Policy text.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.privacy_policy_title);
        ((TextView) findViewById(R.id.tv_text)).setText(R.string.privacy_policy_text);
    }

    @Override
    public void onBackPressed() {
        // Dashboard finished itself when it opened this screen.
        startActivity(new Intent(this, Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}

package com.alnora.jtffgameshop;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen that Dashboard opens and finishes itself for, so Back starts Dashboard again.
 */
public abstract class DashboardScreen extends AppCompatActivity {

    /** Shows activity_list under the title and gives its list, for the screens that list a reply. */
    protected RecyclerView showList(String title) {
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        return recycler_view;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}

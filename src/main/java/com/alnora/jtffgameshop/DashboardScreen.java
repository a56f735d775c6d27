package com.alnora.jtffgameshop;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.common.CommonUtility;

import java.util.function.Function;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen that Dashboard opens and finishes itself for, so Back starts Dashboard again. Most of
 * them list one reply of the API in the RecyclerView of activity_list.
 */
public abstract class DashboardScreen extends AppCompatActivity {

    /** Shows activity_list under the title and fills its list with the adapter made from the reply. */
    protected <T> void showList(String title, Call<T> call, final Function<T, RecyclerView.Adapter<?>> adapterOf) {
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        final RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        final SpotsDialog aD = new SpotsDialog(this, R.style.Custom);

        if (CommonUtility.isNetworkConnected(this)) {
            aD.show();
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    aD.dismiss();
                    if (response.isSuccessful() && response.code() == 200) {
                        recycler_view.setAdapter(adapterOf.apply(response.body()));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    aD.dismiss();
                    Toast.makeText(DashboardScreen.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}

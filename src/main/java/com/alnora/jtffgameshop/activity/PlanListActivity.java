/*
 * Shows one category's plans. onCreate reads category_id, the image URL and the HTML rules from
 * the intent, fills the header image and rules when present, and then requests the plans for
 * category_id. A non-empty reply goes into a PlanListAdpter together with the image and rules. An
 * empty or null list gets a toast instead. This screen is not a DashboardScreen, so Back uses the
 * platform's default.
 */
package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.adpter.PlanListAdpter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.response.listofplan.ListOfPlanRespo;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The plans of one category, with the category's image and rules, opened from CategoryAdapter.
 */
public class PlanListActivity extends AppCompatActivity {
    private SpotsDialog aD;
    private RecyclerView recycler_view;
    /**
     * Only category_id is sent to the server. The image and rules are used for the header and
     * handed to the adapter.
     */
    private String category_id, imgUrl, cat_Rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);

        Intent intent = getIntent();
        category_id = intent.getStringExtra("category_id");
        imgUrl = intent.getStringExtra("image");
        cat_Rules = intent.getStringExtra("cat_Rules");

        // Created before planListApiCall, which shows it.
        aD = new SpotsDialog(PlanListActivity.this, R.style.Custom);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        ImageView img_category = findViewById(R.id.img_category);
        HtmlTextView tv_cat_rules = findViewById(R.id.tv_cat_rules);

        if (imgUrl != null) {
            Picasso.get().load(imgUrl.replace("http:", "https:")).into(img_category);
        }
        if (cat_Rules != null) {
            tv_cat_rules.setHtml(cat_Rules);
        }
        planListApiCall();
    }

    private void planListApiCall() {
        // The connectivity check and the toasts use the application context. The dialog and the
        // adapter use the activity.
        if (CommonUtility.isNetworkConnected(getApplicationContext())) {
            aD.show();
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .planListApiCall(category_id).enqueue(new Callback<ListOfPlanRespo>() {
                @Override
                public void onResponse(Call<ListOfPlanRespo> call, Response<ListOfPlanRespo> response) {
                    aD.dismiss();
                    // A non-200 reply only dismisses the dialog and shows nothing.
                    if (response.isSuccessful() && response.code() == 200) {
                        // PlanListAdpter reads the first plan, so an empty list gets a message instead.
                        if (response.body().getData() == null || response.body().getData().isEmpty()) {
                            Toast.makeText(PlanListActivity.this, "No plan available", Toast.LENGTH_SHORT).show();
                        } else {
                            // The header's image and rules go to the adapter together with the
                            // plans.
                            recycler_view.setAdapter(new PlanListAdpter(PlanListActivity.this,
                                    response.body().getData(), imgUrl, cat_Rules));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ListOfPlanRespo> call, Throwable t) {
                    aD.dismiss();
                    // On failure the dialog is already gone, and the list stays empty.
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

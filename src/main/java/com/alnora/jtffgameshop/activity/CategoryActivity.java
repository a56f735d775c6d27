/*
 * Loads the items of one category and shows them in a GridView through CategoryAdapter. The
 * category id comes from the "Cat_Id" extra and the user id from preferences; both are sent to the
 * category list endpoint. When the reply arrives, the items are scanned for their single-order and
 * purchased flags, and one pair of these values is passed to the adapter for the whole grid. The
 * request is kept in a field so onDestroy can cancel it and close the progress dialog.
 */
package com.alnora.jtffgameshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.adpter.CategoryAdapter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.response.catlist.CategoryListResponse;
import com.alnora.jtffgameshop.response.catlist.DataItem;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import dmax.dialog.SpotsDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryActivity extends AppCompatActivity {
    private SpotsDialog aD;
    private GridView gridview;
    private String category_id;
    /**
     * Both hold the values from the last item scanned, which is the first item with singleOrder 1,
     * or else the last item. They stay 0 for an empty list.
     */
    private int singleOrder, purchased;
    private List<DataItem> dataItemList;
    private String strUserId;
    /**
     * Kept so onDestroy can cancel the request still in flight.
     */
    private Call<CategoryListResponse> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);

        strUserId = SharedpreferenceUtility.getInstance(CategoryActivity.this).getString("USER_ID");


        Intent intent = getIntent();

        if (intent != null) {
            // Null when the extra is missing, and then sent as is.
            category_id = intent.getStringExtra("Cat_Id");
            Log.e("TAG", "onCreate: category_id abcd  " + category_id);
        }
        // init must run before apiCallHere, which shows the dialog created there.
        init();

        apiCallHere();

        setClickEvent();

        setValues();

    }

    private void init() {
        aD = new SpotsDialog(CategoryActivity.this, R.style.Custom);
        gridview = findViewById(R.id.gridview);
    }

    private void apiCallHere() {
        if (CommonUtility.isNetworkConnected(getApplicationContext())) {
            aD.show();

            call = RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .categoryListApiCall(strUserId, category_id);
            call.enqueue(new Callback<CategoryListResponse>() {
                        @Override
                        public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                            aD.dismiss();
                            if (response.isSuccessful() && response.code() == 200) {

                                dataItemList = response.body().getData();

                                // Stops at the first item that allows only a single order
                                for (int i = 0; i < dataItemList.size(); i++) {

                                    // Both fields must hold integer text, because parseInt throws
                                    // otherwise. For example, with items flagged 0, 1, 0, the loop
                                    // stops at index 1 and keeps that item's purchased value.
                                    singleOrder = Integer.parseInt(dataItemList.get(i).getSingleOrder());
                                    purchased = Integer.parseInt(dataItemList.get(i).getPurchased());

                                    Log.e("TAG", "onResponse: ==>" + dataItemList.get(i).getcatrules());

                                    if (singleOrder == 1) {
                                        break;

                                    }

                                }

                            }

                            // After a non-success reply the list is still null, so no adapter is
                            // set and the grid stays empty.
                            if (dataItemList != null) {

                                CategoryAdapter categoryAdapter = new CategoryAdapter(CategoryActivity.this,
                                        dataItemList, singleOrder, purchased);
                                gridview.setAdapter(categoryAdapter);

                            }
                        }

                        @Override
                        public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                            aD.dismiss();
                            // A call cancelled by onDestroy is no connection fault.
                            if (!call.isCanceled()) {
                                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        } else {
            aD.dismiss();
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving while the list loads closes the progress dialog and drops the reply.
        aD.dismiss();
        if (call != null) {
            call.cancel();
        }
    }

    private void setClickEvent() {
    }

    private void setValues() {
    }
}

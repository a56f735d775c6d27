/*
 * Loads the shop's master categories each time the tab's view is created and shows them as a
 * two-column grid through a MasterCategoryAdapter. onCreateView inflates the shared activity_list
 * layout, titles it, attaches the grid layout manager and only then starts the request, so
 * recycler_view is set before any reply. Both callbacks check isAdded before they use the
 * activity. Without a connection, or after a failed request, a toast is shown and the grid stays
 * empty.
 */
package com.alnora.jtffgameshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.adpter.MasterCategoryAdapter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.master_category_list.MasterCategoryListResponse;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard's default tab: the master categories of the shop.
 */
public class HomeFragment extends Fragment {
    /**
     * Set in onCreateView before the request starts, and read only by the success callback.
     */
    private RecyclerView recycler_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("Categories");
        recycler_view = view.findViewById(R.id.recycler_view);
        // Two columns per row: with five categories, the rows hold 2, 2 and 1 items.
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mastercategoryListApiCall();
        return view;
    }

    private void mastercategoryListApiCall() {
        // An offline device gets the toast at once and no request is made.
        if (CommonUtility.isNetworkConnected(getActivity())) {
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .mastercategoryListApiCall().enqueue(new Callback<MasterCategoryListResponse>() {
                @Override
                public void onResponse(Call<MasterCategoryListResponse> call, Response<MasterCategoryListResponse> response) {
                    // The tab may have been left before the reply came.
                    if (isAdded() && response.isSuccessful() && response.code() == 200 && response.body().getData() != null) {
                        // isAdded passed, so getActivity is non-null here and can serve as the
                        // adapter's context.
                        recycler_view.setAdapter(new MasterCategoryAdapter(getActivity(), response.body().getData()));
                    }
                }

                @Override
                public void onFailure(Call<MasterCategoryListResponse> call, Throwable t) {
                    // A reply that comes after the tab is gone would have no activity to show the
                    // toast in.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}

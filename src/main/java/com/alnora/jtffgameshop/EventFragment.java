/*
 * Loads the event list each time the tab's view is created and shows it through a
 * ListOfEventAdpter. onCreateView inflates the shared activity_list layout, titles it, attaches a
 * vertical layout manager and only then starts the request, so recycler_view is already set when
 * the reply arrives. Both callbacks check isAdded before they use the activity. With no
 * connection, or on a failed request, a toast is the only result and the list stays empty.
 */
package com.alnora.jtffgameshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.adpter.ListOfEventAdpter;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.response.event.EventListResponse;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard's events tab; each event can be shared to WhatsApp.
 */
public class EventFragment extends Fragment {
    /**
     * Set in onCreateView before the request starts. The success callback is its only other user.
     */
    private RecyclerView recycler_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("Events");
        recycler_view = view.findViewById(R.id.recycler_view);
        // The layout manager has to be attached before an adapter is set, or the RecyclerView lays
        // out nothing.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        eventListApiCall();
        return view;
    }

    private void eventListApiCall() {
        // Checking connectivity first gives an offline device an immediate toast instead of
        // waiting for the request to fail.
        if (CommonUtility.isNetworkConnected(getActivity())) {
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .eventListApiCall().enqueue(new Callback<EventListResponse>() {
                @Override
                public void onResponse(Call<EventListResponse> call, Response<EventListResponse> response) {
                    // The tab may have been left before the reply came.
                    if (isAdded() && response.isSuccessful() && response.code() == 200 && response.body().getData() != null) {
                        // isAdded passed, so getActivity still returns the attached activity for
                        // the adapter.
                        recycler_view.setAdapter(new ListOfEventAdpter(getActivity(), response.body().getData()));
                    }
                }

                @Override
                public void onFailure(Call<EventListResponse> call, Throwable t) {
                    // After the tab is left, getActivity returns null, and the toast would have no
                    // context to show in.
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

/*
 * Loads the signed-in user's name, e-mail and mobile into three text fields when the view is
 * created, and sends the edited values back when the update button is tapped. Both requests use
 * the user id that onCreateView reads from SharedpreferenceUtility under USER_ID, so that read has
 * to happen before either call. Replies come back through Retrofit callbacks. Each callback checks
 * isAdded first, so nothing touches the views or the activity after the fragment has been
 * detached.
 */
package com.alnora.jtffgameshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.user_profile.UserProfileResponseModel;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.response.UpdateUserResponse;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.google.android.material.textfield.TextInputEditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard's profile tab: the user's name, e-mail and mobile, which can be changed and saved.
 */
public class ProfileFragment extends Fragment {
    private TextInputEditText et_name, et_email, et_mobile;
    /**
     * Read once each time the view is created, so a different signed-in user only appears after
     * the view is recreated.
     */
    private String strUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        et_name = view.findViewById(R.id.et_name);
        et_email = view.findViewById(R.id.et_email);
        et_mobile = view.findViewById(R.id.et_mobile);
        strUserId = SharedpreferenceUtility.getInstance(getActivity()).getString("USER_ID");

        Button btn_update = view.findViewById(R.id.btn_update);
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserApiCall();
            }
        });
        // The fetch starts right after the listener is set. A tap before the reply arrives
        // therefore sends whatever the fields hold at that moment.
        getUserDataApiCall();
        return view;
    }

    private void getUserDataApiCall() {
        // Without a connection the fetch is skipped with no message. The update, by contrast,
        // shows a toast.
        if (CommonUtility.isNetworkConnected(getActivity())) {
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getUserDataApiCall(strUserId).enqueue(new Callback<UserProfileResponseModel>() {
                @Override
                public void onResponse(Call<UserProfileResponseModel> call, Response<UserProfileResponseModel> response) {
                    // isSuccessful accepts any 2xx code, but the code() == 200 check narrows it,
                    // so a 201 reply is ignored. A 200 reply whose status flag is false also
                    // leaves the fields unchanged.
                    if (isAdded() && response.isSuccessful() && response.code() == 200 && response.body().isStatus()) {
                        et_name.setText(response.body().getData().getName());
                        et_email.setText(response.body().getData().getEmail());
                        et_mobile.setText(response.body().getData().getMobileNo());
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseModel> call, Throwable t) {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void updateUserApiCall() {
        if (CommonUtility.isNetworkConnected(getActivity())) {
            // Each field goes as its own text/plain part after trimming, so " Ann " is sent as
            // "Ann". The user id is sent untrimmed.
            MediaType text = MediaType.parse("text/plain");
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .updateUserApiCall(RequestBody.create(text, et_name.getText().toString().trim()),
                            RequestBody.create(text, et_email.getText().toString().trim()),
                            RequestBody.create(text, et_mobile.getText().toString().trim()),
                            RequestBody.create(text, strUserId))
                    .enqueue(new Callback<UpdateUserResponse>() {
                        @Override
                        public void onResponse(Call<UpdateUserResponse> call, Response<UpdateUserResponse> response) {
                            // No status flag is checked here: any exact-200 reply shows the
                            // server's message text.
                            if (isAdded() && response.isSuccessful() && response.code() == 200) {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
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

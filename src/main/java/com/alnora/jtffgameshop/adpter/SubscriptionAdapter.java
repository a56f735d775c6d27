/*
 * Lists subscription plans with name, price and length in days, and lets the user subscribe
 * through a confirm-then-call flow. Tapping a row's button opens confirmPopup, whose Yes button
 * calls SubscribedAPIHit. That method checks the network, enqueues the Retrofit subscribe call
 * with the stored user id and the plan id, and shows the server's message in NoticePopup. Both
 * popups are inflated dialogs with a transparent window, and neither back press nor an outside tap
 * closes them. Having no network and a failed call both end in the same connection toast.
 */
package com.alnora.jtffgameshop.adpter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.common.CommonUtility;
import com.alnora.jtffgameshop.new_respo.SubscriptionModel.SubscriptionResponse;
import com.alnora.jtffgameshop.new_respo.subscription.Datum;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.rest.RetrofitClient;
import com.alnora.jtffgameshop.rest.RetrofitInterface;
import com.google.gson.Gson;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

    private static final String TAG = "ListOfEventAdpter";
    private List<Datum> resDatatable;
    private Context context;
    private String title;
    private String imgUrl;
/**
 * Written on each order click from the USER_ID preference. SubscribedAPIHit reads its own local
 * copy of the id from preferences.
 */
private String strUserId = "";

    public SubscriptionAdapter(Context context, List<Datum> resDatatable) {
        this.context = context;
        this.resDatatable = resDatatable;

    }

    @Override
    public int getItemCount() {
        return resDatatable.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_subscription, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.tv_plan_name_txt.setText(resDatatable.get(position).getSubPlanName());
        holder.tv_plan_normal.setText("৳ " + resDatatable.get(position).getPrice());
        // The day count is joined to "Days" with no space, so 30 shows as "30Days".
        holder.tv_plan_dimonds.setText(resDatatable.get(position).getNoOfDays() + "Days");


        holder.order_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resDatatable != null) {

                    Log.e(TAG, "onClick: "+ resDatatable.get(position).getSubPlanId() );
                    // The popup opens before strUserId is read, and that read has no effect on the
                    // request, which fetches the id itself.
                    confirmPopup(resDatatable.get(position).getSubPlanId());
                    strUserId = SharedpreferenceUtility.getInstance(context).getString("USER_ID");
                }
            }
        });

    }

    /**
     * Runs from the confirm popup's Yes button. Each tap starts a new request, and the confirm
     * dialog stays on screen while the request runs.
     */
    private void SubscribedAPIHit(String subPlanId) {
        String strUserId = SharedpreferenceUtility.getInstance(context).getString("USER_ID");
        Log.e("TAG", "onCreate: UID" + strUserId);

        if (CommonUtility.isNetworkConnected(context)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The user id comes from the USER_ID preference at call time, and the plan id comes
            // from the tapped row.
            Call<SubscriptionResponse> call = apiService.subscribeplanApiCall(strUserId, subPlanId);
            // On Android, Retrofit delivers enqueue callbacks on the main thread, which is what
            // lets them show dialogs and toasts.
            call.enqueue(new Callback<SubscriptionResponse>() {
                @Override
                public void onResponse(Call<SubscriptionResponse> call,
                                       Response<SubscriptionResponse> response) {

                    // Retrofit only provides a body for 2xx responses that decode. The notice
                    // therefore shows the server's message for those responses and nothing for
                    // error codes.
                    if (response.body() != null) {
                        NoticePopup(response.body().getMessage());
                    }
                    // A 200 response only adds a log of the body as JSON, since the notice above
                    // has already shown its message.
                    if (response.isSuccessful() && response.code() == 200) {
                        Log.e("TAG", "onResponse: Event--- EVENTGFGDGFDG  > " + new Gson().toJson(response.body()));

                    }
                }

                @Override
                public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                    // Reached when the request could not be sent or its response could not be
                    // read. It shows the same toast as the no-network branch.
                    Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows message as HTML in a dialog that back press and outside taps cannot close. Only the
     * close icon dismisses it.
     */
    private void NoticePopup(String message) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View subview = inflater.inflate(R.layout.noticepopup, null);


        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(subview);

        final AlertDialog alertD = builder.create();

        ImageView img_close = subview.findViewById(R.id.img_close_popup);
        final ImageView tickIcon = subview.findViewById(R.id.icon);
        final HtmlTextView msg = subview.findViewById(R.id.msg);
        msg.setHtml(message);

        alertD.setCancelable(false);
        alertD.setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertD.show();


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertD.dismiss();

            }
        });

    }
    /**
     * Shows the Yes/No confirm dialog for one plan. The close icon and No both dismiss it, while
     * Yes calls SubscribedAPIHit with the plan id and leaves the dialog showing. Like NoticePopup,
     * it cannot be closed by back press or an outside tap.
     */
    private void confirmPopup(String subPlanId) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View subview = inflater.inflate(R.layout.confirmpopup, null);


        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(subview);

        final AlertDialog alertD = builder.create();

        ImageView img_close = subview.findViewById(R.id.img_close_popup);
        final ImageView tickIcon = subview.findViewById(R.id.icon);
        final HtmlTextView msg = subview.findViewById(R.id.msg);
        Button  yes_id = subview.findViewById(R.id.yes_id);
        Button  no_id = subview.findViewById(R.id.no_id);

        alertD.setCancelable(false);
        alertD.setCanceledOnTouchOutside(false);
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertD.show();


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertD.dismiss();

            }
        });
        yes_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SubscribedAPIHit(subPlanId);

            }
        });
        no_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertD.dismiss();

            }
        });

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_plan_name_txt;
        private TextView tv_plan_normal, tv_plan_dimonds;
        Button order_button_id;
        View show_oneTime;
        ImageView img_id;

        public ViewHolder(View itemView) {
            super(itemView);

            show_oneTime = itemView.findViewById(R.id.show_oneTime);
            tv_plan_name_txt = itemView.findViewById(R.id.tv_plan_name_txt);
            tv_plan_normal = itemView.findViewById(R.id.tv_plan_normal);
            tv_plan_dimonds = itemView.findViewById(R.id.tv_plan_dimonds);
            order_button_id = itemView.findViewById(R.id.order_button_id);
            img_id = itemView.findViewById(R.id.img_id);
        }
    }
}

/*
 * Lists past subscription payments, one row per Datum, showing the amount, timestamp and remarks
 * under fixed labels. onCreateViewHolder inflates subscription_history_row, and the ViewHolder
 * looks up the six views that onBindViewHolder fills.
 */
package com.alnora.jtffgameshop.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.activity.SubscriptioistoryActivity;
import com.alnora.jtffgameshop.new_respo.SubscriptionHistory.Datum;

import java.util.List;

public class SubhistoryAdapter extends RecyclerView.Adapter<SubhistoryAdapter.ViewHolder> {

    private static final String TAG = "ListOfEventAdpter";
    /**
     * Kept by reference and read on every count and bind, so it must not be null.
     */
    private List<Datum> resDatatable;
    private Context context;

    /**
     * The history screen passed here supplies the assets from which the label font is loaded.
     */
    public SubhistoryAdapter(SubscriptioistoryActivity context, List<Datum> resDatatable) {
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
                .inflate(R.layout.subscription_history_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The amount gets a taka sign with no space, so "120" shows as "৳120".
        holder.tv_amount_show.setText("৳"+resDatatable.get(position).getAmount());
        holder.tv_date_show.setText(resDatatable.get(position).getTimestamp());

        holder.tv_remarks_show.setText(resDatatable.get(position).getRemarks());
        // Remarks text is set to red on every bind.
        holder.tv_remarks_show.setTextColor(Color.RED);


        // The three labels are set from code on each bind, replacing whatever text the layout
        // gives these views.
        holder.tv_date_id.setText("Date & Time");
        holder.tv_amount.setText("Amount");
        holder.tv_remarks.setText("Remarks");


        // Typeface.createFromAsset builds a new Typeface for each label on each bind. The file
        // font/customfont.ttf must exist in the app's assets, or the call throws a
        // RuntimeException.
        holder.tv_date_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/customfont.ttf"));
        holder.tv_amount.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/customfont.ttf"));
        holder.tv_remarks.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/customfont.ttf"));

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_plan_id_show ;
        private TextView tv_username_show;
        private TextView tv_order_id;
        private TextView tv_order_id_show;
        private TextView tv_username,tv_orderstatus;
        private TextView tv_diamonds;
        private TextView tv_diamonds_show;
        private TextView tv_player_id;
        private TextView tv_player_id_show;
        private TextView tv_status;
        private TextView tv_status_show;
        private TextView tv_plan_id;
        private TextView tv_status_O_show,tv_amount,tv_amount_show,tv_date_id,tv_date_show,tv_remarks_show,tv_remarks;


        public ViewHolder(View itemView) {
            super(itemView);

            // Only these six of the declared views are looked up, so the other fields stay null
            // and binding code must not touch them.
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_amount_show = itemView.findViewById(R.id.tv_amount_show);
            tv_date_id = itemView.findViewById(R.id.tv_date_id);
            tv_date_show = itemView.findViewById(R.id.tv_date_show);
            tv_remarks_show = itemView.findViewById(R.id.tv_remarks_show);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);

        }
    }
}

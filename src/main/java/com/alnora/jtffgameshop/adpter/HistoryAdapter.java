/*
 * Turns a list of order records into RecyclerView rows, one row_history layout each. The
 * ViewHolder looks up its five text views once, when the row is created. onBindViewHolder then
 * fills them from the Datum at that position and maps the status code to a label and a colour. The
 * adapter keeps the list it was given rather than a copy, so getItemCount reports that list's
 * current size.
 */
package com.alnora.jtffgameshop.adpter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.new_respo.request_histroy.Datum;

import java.util.List;

/**
 * Adapter listing the user's orders: plan, amount, player id, date and a coloured status.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private List<Datum> resDatatable;

    public HistoryAdapter(List<Datum> resDatatable) {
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
                .inflate(R.layout.row_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Datum order = resDatatable.get(position);
        holder.tv_plan_name.setText(order.getPname());
        // Puts the taka sign in front of the amount string exactly as the server sent it, so "150"
        // shows as ৳150. No number parsing is done.
        holder.tv_amount.setText("৳" + order.getAmount());
        // The row's Player ID line shows the payment_reference field.
        holder.tv_player_id.setText("Player ID : " + order.getPaymentReference());
        holder.tv_date.setText(order.getCreatedAt());

        // "0" pending in blue, "1" completed in green, "2" cancelled in red.
        switch (order.getStatus()) {
            case "1":
                holder.tv_status.setText("Completed");
                holder.tv_status.setTextColor(Color.GREEN);
                break;
            case "2":
                holder.tv_status.setText("Cancelled");
                holder.tv_status.setTextColor(Color.RED);
                break;
            // Any code other than "1" or "2", such as "0" or "3", shows as Pending in blue.
            default:
                holder.tv_status.setText("Pending");
                holder.tv_status.setTextColor(Color.BLUE);
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder, so binding a row does no view searches.
         */
        private TextView tv_plan_name, tv_amount, tv_player_id, tv_status, tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_plan_name = itemView.findViewById(R.id.tv_plan_name);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_player_id = itemView.findViewById(R.id.tv_player_id);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}

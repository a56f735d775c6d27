/*
 * Lists transactions, one row per Datum, showing the transaction id, amount, creation date, sender
 * id and sender name. Each row also has a status label whose text and colour come from the status
 * code.
 */
package com.alnora.jtffgameshop.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.TransactionHistory;
import com.alnora.jtffgameshop.new_respo.transaction.Datum;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    private static final String TAG = "ListOfEventAdpter";
    /**
     * Kept by reference and read directly by the count and each bind, so it must not be null.
     */
    private List<Datum> resDatatable;
    private Context context;

    public TransactionAdapter(TransactionHistory context, List<Datum> resDatatable) {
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
                .inflate(R.layout.row_transaction, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_tran_id.setText(resDatatable.get(position).getTxnId());
        // The amount gets a taka sign with no space, so "75" shows as "৳75".
        holder.tv_amount.setText("৳"+resDatatable.get(position).getAmount());
        holder.tv_date.setText(resDatatable.get(position).getCreatedAt());
        // The sender id goes into the view looked up as tr_action_value.
        holder.tv_action.setText(resDatatable.get(position).getSenderid());
        holder.tv_sender_name.setText(resDatatable.get(position).getSendername());



        // Status "0" gives "Pending" in blue, "1" gives "Scuccess" in green, and "2" gives
        // "Cancle" in red. Any other code matches no case, so the row keeps the text and colour
        // from its previous bind or from the layout. A null status throws NullPointerException, as
        // any switch on a null String does.
        switch (resDatatable.get(position).getStatus()){

            case "0":
                holder.tv_status.setText("Pending");
                holder.tv_status.setTextColor(Color.BLUE);
                break;

            case "1":
                holder.tv_status.setText("Scuccess");
                holder.tv_status.setTextColor(Color.GREEN);
                break;


            case "2":
                holder.tv_status.setText("Cancle");
                holder.tv_status.setTextColor(Color.RED);
                break;



        }




    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tran_id,tv_status,tv_amount,tv_date,tv_action,tv_sender_name;


        public ViewHolder(View itemView) {
            super(itemView);


            // Each field holds the matching tr_..._value view from row_transaction, under a field
            // name that differs from the view id.
            tv_tran_id = itemView.findViewById(R.id.tr_id_value);
            tv_status = itemView.findViewById(R.id.tr_status_value);
            tv_amount = itemView.findViewById(R.id.tr_amount_value);
            tv_date = itemView.findViewById(R.id.tr_datetime_value);
            tv_action = itemView.findViewById(R.id.tr_action_value);
            tv_sender_name = itemView.findViewById(R.id.tr_sender_name_value);

        }
    }
}

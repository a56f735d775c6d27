/*
 * Lists purchasable plans, one row per DataItem, with the plan name, description, normal price,
 * subscription price and image. Tapping a plan's order button sends its details to
 * OrderFormActivity. As each ViewHolder is built, it reads the ISSUBSCRIBED preference into the
 * adapter-wide isSubscribed field. Rows then strike through the normal price for subscribers, and
 * the order click reads the same field to choose which price to pass on. onBindViewHolder also
 * shows or hides a one-time marker by category and disables ordering for out-of-stock plans.
 */
package com.alnora.jtffgameshop.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.activity.OrderFormActivity;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.alnora.jtffgameshop.response.listofplan.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlanListAdpter extends RecyclerView.Adapter<PlanListAdpter.ViewHolder> {

    private static final String TAG = "ListOfEventAdpter";
    private List<DataItem> resDatatable;
    /**
     * Shared by all rows and written by every ViewHolder constructor. A holder is always built
     * before its row can be clicked, so the field is set by the time the order click reads it.
     */
    String isSubscribed ;
    private Context context;
    private String title;
    private String imgUrl, cat_Rules;

    /**
     * The list must hold at least one item, because the log below reads its first element and an
     * empty list throws IndexOutOfBoundsException.
     */
    public PlanListAdpter(FragmentActivity context, List<DataItem> resDatatable, String imgUrl, String cat_Rules) {
        this.context = context;
        this.resDatatable = resDatatable;
        this.imgUrl = imgUrl;
        this.cat_Rules = cat_Rules;
        Log.e(TAG, "PlanListAdpter: " + resDatatable.get(0).getPname());
    }

    @Override
    public int getItemCount() {
        return resDatatable.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_plan_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Category ids "22" and "25" show the show_oneTime view, and any other id hides it, which
        // also resets a recycled row. A null category id throws NullPointerException here.
        if (resDatatable.get(position).getCategoryId().equals("22") || resDatatable.get(position).getCategoryId().equals("25")) {
            holder.show_oneTime.setVisibility(View.VISIBLE);
        } else {
            holder.show_oneTime.setVisibility(View.GONE);
        }

        holder.tv_plan_name_txt.setText(resDatatable.get(position).getPname());
        // Prices get a taka sign and a space, so a price of "50" reads "৳ 50".
        holder.tv_plan_normal.setText("৳ " + resDatatable.get(position).getPrice());
        holder.tv_plan_dimonds.setText(resDatatable.get(position).getDescription());
        holder.tv_sub_amt.setText("৳ " + resDatatable.get(position).getSubscriptionPrice());

        // Status must be a numeric string, or parseInt throws NumberFormatException. A status of 0
        // marks the plan out of stock and disables ordering; a recycled row gets it back otherwise.
        if (Integer.parseInt(resDatatable.get(position).getStatus()) == 0) {
            holder.order_button_id.setText("Out of Stock");
            holder.order_button_id.setEnabled(false);
        } else {
            holder.order_button_id.setText("Order");
            holder.order_button_id.setEnabled(true);
        }

        // Every "http:" in the image URL is changed to "https:" before Picasso loads it into the
        // row.
        String replace = resDatatable.get(position).getImage().replace("http:", "https:");
        Picasso.get().load(replace).into(holder.img_id);


        holder.order_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resDatatable != null) {
                    Log.e(TAG, "onCreate: strDiamonds -->" + resDatatable.get(position).getDescription());
                    // The cast holds because the constructor only accepts a FragmentActivity. The
                    // Activity is needed for overridePendingTransition below.
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(context, OrderFormActivity.class);
                    intent.putExtra("Plan_Id", resDatatable.get(position).getPlansId());
                    intent.putExtra("cat_id",  resDatatable.get(position).getCategoryId());
                    intent.putExtra("pname",  resDatatable.get(position).getPname());
                    intent.putExtra("diamonds",  resDatatable.get(position).getDescription());
                    intent.putExtra("imgurl",  resDatatable.get(position).getImage());
                    intent.putExtra("cat_Rules",  cat_Rules);
                    // A subscriber ("1") orders at the subscription price, and any other value
                    // sends the normal price.
                    if(isSubscribed.equals("1")){
                        intent.putExtra("price",  resDatatable.get(position).getSubscriptionPrice());
                    }else {
                        intent.putExtra("price",  resDatatable.get(position).getPrice());
                    }

                    Log.e(TAG, "onCreate: img_url -->" + resDatatable.get(position).getImage());
                    context.startActivity(intent);
                    // Called right after startActivity so the new screen slides in from the right
                    // while this one slides out to the left.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_plan_name_txt,tv_sub_amt;
        private TextView tv_plan_normal, tv_plan_dimonds;
        Button order_button_id;
        View show_oneTime;
        ImageView img_id;

        public ViewHolder(View itemView) {
            super(itemView);

            show_oneTime = itemView.findViewById(R.id.show_oneTime);
            tv_plan_name_txt = itemView.findViewById(R.id.tv_plan_name_txt);
            tv_sub_amt = itemView.findViewById(R.id.tv_sub_amt);
            tv_plan_normal = itemView.findViewById(R.id.tv_plan_normal);
            tv_plan_dimonds = itemView.findViewById(R.id.tv_plan_dimonds);
            order_button_id = itemView.findViewById(R.id.order_button_id);
            img_id = itemView.findViewById(R.id.img_id);

            // Each new holder overwrites the adapter-wide isSubscribed, so all rows and clicks
            // follow the most recently read preference value.
            isSubscribed =  SharedpreferenceUtility.getInstance(context).getString("ISSUBSCRIBED");

            // Subscribers see the normal price struck through next to the subscription price
            if(isSubscribed.equals("1")){
                tv_plan_normal.setPaintFlags(tv_plan_normal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_sub_amt.setVisibility(View.VISIBLE);
            }

        }
    }
}

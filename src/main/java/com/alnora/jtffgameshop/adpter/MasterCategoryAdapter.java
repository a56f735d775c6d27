/*
 * Shows master categories as RecyclerView rows, reusing the row_category layout for the name and a
 * Picasso-loaded image. Binding also installs a click listener that opens CategoryActivity for
 * that entry, passes its id under "Cat_Id" and plays a slide transition. The Activity given at
 * construction both starts the new screen and has its transition overridden.
 */
package com.alnora.jtffgameshop.adpter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.activity.CategoryActivity;
import com.alnora.jtffgameshop.new_respo.master_category_list.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for the master categories of the home tab; a tap opens CategoryActivity with "Cat_Id".
 */
public class MasterCategoryAdapter extends RecyclerView.Adapter<MasterCategoryAdapter.ViewHolder> {

    private Activity activity;
    private List<DataItem> resDatatable;

    public MasterCategoryAdapter(Activity activity, List<DataItem> resDatatable) {
        this.activity = activity;
        this.resDatatable = resDatatable;
    }

    @Override
    public int getItemCount() {
        return resDatatable.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row gets its layout params and
        // RecyclerView adds the view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_category_name.setText(resDatatable.get(position).getName());
        // The scheme changes from http: to https: before loading, as in CategoryAdapter.
        Picasso.get().load(resDatatable.get(position).getImage().replace("http:", "https:")).into(holder.img_category);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CategoryActivity.class);
                // The position captured at bind time is read again when the row is tapped, so the
                // id comes from whatever item the list holds at that index then.
                intent.putExtra("Cat_Id", resDatatable.get(position).getId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_category_name;
        private ImageView img_category;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_category_name = itemView.findViewById(R.id.tv_category_name);
            img_category = itemView.findViewById(R.id.img_category);
        }
    }
}

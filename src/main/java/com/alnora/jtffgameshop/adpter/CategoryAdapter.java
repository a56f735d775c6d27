/*
 * Fills one grid cell per category with its name and an image loaded through Picasso. Each cell
 * gets a click listener that either shows a toast or opens PlanListActivity, passing the
 * category's id, image and rules as extras. The choice uses the item's own single_order flag
 * together with the singleOrder and purchased values given once, at construction, for the whole
 * grid.
 */
package com.alnora.jtffgameshop.adpter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.activity.PlanListActivity;
import com.alnora.jtffgameshop.response.catlist.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of the categories of one master category. A tap opens the category's plans, unless the
 * category takes a single order and CategoryActivity found that order already purchased.
 */
public class CategoryAdapter extends BaseAdapter {

    private Activity activity;
    private List<DataItem> dataItemList;
    /**
     * Shared by every cell. The toast needs singleOrder to be exactly 1 and purchased to be above
     * 0, so a purchased value of 0 always lets a tap through.
     */
    private int singleOrder, purchased;

    public CategoryAdapter(Activity activity, List<DataItem> dataItemList, int singleOrder, int purchased) {
        this.activity = activity;
        this.dataItemList = dataItemList;
        this.singleOrder = singleOrder;
        this.purchased = purchased;
    }

    @Override
    public int getCount() {
        return dataItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled cell keeps its views, and its listener
        // is replaced on every bind so that it captures the current item.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_category, parent, false);
        }
        final DataItem item = dataItemList.get(position);
        TextView tv_category_name = convertView.findViewById(R.id.tv_category_name);
        ImageView img_category = convertView.findViewById(R.id.img_category);

        tv_category_name.setText(item.getCategoryName());
        Picasso.get().load(item.getImage().replace("http:", "https:")).into(img_category);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a flag of "1", singleOrder 1 and purchased 2 show the toast and open no
                // screen. A flag of "0" opens the plans whatever the counts are.
                if (item.getSingleOrder().equals("1") && singleOrder == 1 && purchased > 0) {
                    Toast.makeText(activity, "You have already ordered this one time offer.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, PlanListActivity.class);
                    intent.putExtra("category_id", item.getCategoryId());
                    intent.putExtra("image", item.getImage());
                    intent.putExtra("cat_Rules", item.getcatrules());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        return convertView;
    }
}

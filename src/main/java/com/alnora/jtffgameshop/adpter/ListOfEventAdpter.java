/*
 * Shows a list of events, one row per DataItem, each with the event name, an HTML description and
 * an image that Picasso loads. RecyclerView calls onCreateViewHolder to inflate a row and cache
 * its views in a ViewHolder, then calls onBindViewHolder to fill that row for a position. Each
 * row's share icon builds a plain-text message from the event and sends it straight to WhatsApp.
 * If WhatsApp is not installed, a toast appears instead.
 */
package com.alnora.jtffgameshop.adpter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.R;
import com.alnora.jtffgameshop.response.event.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class ListOfEventAdpter extends RecyclerView.Adapter<ListOfEventAdpter.ViewHolder> {

    private static final String TAG = "ListOfEventAdpter";
    /**
     * The adapter keeps the caller's list by reference and reads it on every count, bind and
     * click, so the list must not be null.
     */
    private List<DataItem> itemList;
    private Context context;
    private String title;
    private String imgUrl;

    public ListOfEventAdpter(FragmentActivity activity, List<DataItem> itemList) {
        this.context = activity;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_event_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The listeners set here capture position at bind time. A rebind replaces them, so each
        // tap uses the position from the row's latest bind.
        holder.tv_name_of_event.setText(itemList.get(position).getEname());
        holder.tv_details_of_event.setHtml(itemList.get(position).getDescription().toString());
        String replace = itemList.get(position).getImage().replace("http:", "https:");
        Picasso.get().load(replace).into(holder.image_event);


        // Logs the href of each tapped link in the HTML description.
        holder.tv_details_of_event.setOnClickATagListener(new OnClickATagListener() {
            @Override
            public boolean onClick(View widget, String spannedText, String href) {
                   Log.e("TAG", "onClick:href  "+href );
                return false;
            }
        });


        holder.image_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // setFlags replaces every flag set so far, which is why the read-permission flag
                // is added again further down.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                Uri shareUri = Uri.parse("https://play.google.com/store/apps/details?id=com.alnora.jtffgameshop");

                // The message text is the event name, a blank line, the download line with the
                // store link, a blank line, then the description.
                intent.putExtra(Intent.EXTRA_TEXT, itemList.get(position).getEname()
                        + "\n\nClick to download jtffgameshop  " +shareUri +"\n\n" + itemList.get(position).getDescription());

                // Share directly through WhatsApp
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // Because the package is fixed to WhatsApp, startActivity throws
                    // ActivityNotFoundException when that app is missing. The catch turns this
                    // into a toast instead of a crash.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }

        });




    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name_of_event;
        private HtmlTextView tv_details_of_event;
        private ImageView image_share,image_event;

        public ViewHolder(View itemView) {
            super(itemView);


            tv_name_of_event = itemView.findViewById(R.id.tv_name_of_event);
            tv_details_of_event = itemView.findViewById(R.id.tv_details_of_event);
            image_share = itemView.findViewById(R.id.image_share);
            image_event = itemView.findViewById(R.id.image_event);


        }
    }
}

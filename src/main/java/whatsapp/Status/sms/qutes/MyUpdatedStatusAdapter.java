/*
 * Lists the user's own submitted statuses, each row showing message, language, date and like
 * count, with an arrow that opens a panel describing the review state. Rows are recycled through a
 * holder kept in the view's tag. The typeface is applied only when a row is inflated, since the
 * holder's views keep it across reuse. Opening the panel reads isLive to choose the state text. A
 * rejected status also gets a link whose dialog sends the whole UpdatedStatus object to
 * EditUpdatedStatus for editing.
 */
package whatsapp.Status.sms.qutes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class MyUpdatedStatusAdapter extends BaseAdapter {
    Context context;
    ArrayList<UpdatedStatus> items = new ArrayList();
    ArrayList<UpdatedStatus> originalItems;
    Typeface typeface;

    /**
     * Caches the nine views of a row so findViewById runs once per inflated row rather than on
     * every bind.
     */
    static final class UpdatedStatusViewHolder {
        TextView dateView;
        ImageView liveImageView;
        LinearLayout liveLayout;
        TextView liveStatusView;
        TextView languagesView;
        TextView likeLabelView;
        TextView likeView;
        TextView rejectionReasonView;
        TextView titleView;

        UpdatedStatusViewHolder() {
        }
    }

    public MyUpdatedStatusAdapter(Context context, ArrayList<UpdatedStatus> results, String font) {
        this.context = context;
        this.items = results;
        // Copied element by element, so later changes to the caller's list leave this snapshot as
        // it was.
        this.originalItems = new ArrayList();
        this.originalItems.addAll(results);
        this.typeface = Typeface.createFromAsset(context.getAssets(), font);
    }

    /**
     * Counts the caller's live list, not the snapshot in originalItems.
     */
    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Declared final because the click listeners below capture it. Each listener keeps the
        // status bound when it was set, and the next bind of the same view replaces it.
        final UpdatedStatus temp = this.items.get(position);

        final UpdatedStatusViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new UpdatedStatusViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_of_myupdatedstatus, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvStatus);
            viewHolder.languagesView = (TextView) convertView.findViewById(R.id.tvLanguages);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.likeView = (TextView) convertView.findViewById(R.id.tvLike);
            viewHolder.likeLabelView = (TextView) convertView.findViewById(R.id.tvLabelLike);
            viewHolder.liveStatusView = (TextView) convertView.findViewById(R.id.tvIsLiveStatus);
            viewHolder.rejectionReasonView = (TextView) convertView.findViewById(R.id.tvReasonOfRejection);
            viewHolder.liveImageView = (ImageView) convertView.findViewById(R.id.ivIsLiveView);
            viewHolder.liveLayout = (LinearLayout) convertView.findViewById(R.id.llShowIsLive);
            // Typeface is set here only, since a recycled row keeps the same TextViews and their
            // typeface.
            viewHolder.languagesView.setTypeface(this.typeface);
            viewHolder.dateView.setTypeface(this.typeface);
            viewHolder.titleView.setTypeface(this.typeface);
            viewHolder.likeLabelView.setTypeface(this.typeface);
            viewHolder.likeView.setTypeface(this.typeface);
            viewHolder.liveStatusView.setTypeface(this.typeface);
            viewHolder.rejectionReasonView.setTypeface(this.typeface);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UpdatedStatusViewHolder) convertView.getTag();
        }
        // Every field goes through toString().trim(), so surrounding whitespace from the JSON
        // never shows; an absent like count reads "0" from UpdatedStatus.
        viewHolder.languagesView.setText("Language :- " + temp.languages.toString().trim());
        viewHolder.dateView.setText("Date :- " + temp.installDate.toString().trim());
        viewHolder.titleView.setText(temp.message.toString().trim());
        viewHolder.likeView.setText(temp.likeCount.toString().trim());
        // A recycled row may still show the panel and rejection link of its last status, so every
        // bind starts closed.
        viewHolder.liveImageView.setImageResource(R.drawable.arrowtopdown);
        viewHolder.liveLayout.setVisibility(View.GONE);
        viewHolder.rejectionReasonView.setVisibility(View.GONE);
        // A new listener is set on each bind, so the tap acts on the holder and status this row
        // currently shows.
        viewHolder.liveImageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // A tap hides an open details panel or shows a closed one, and swaps the arrow icon
                // to match.
                if (viewHolder.liveLayout.getVisibility() == View.VISIBLE) {
                    // Closing returns early and leaves the state text alone; it is rebuilt when
                    // the panel opens.
                    viewHolder.liveImageView.setImageResource(R.drawable.arrowtopdown);
                    viewHolder.liveLayout.setVisibility(View.GONE);
                    return;
                }

                viewHolder.liveImageView.setImageResource(R.drawable.arrowdowntop);
                viewHolder.liveLayout.setVisibility(View.VISIBLE);
                // isLive is compared as trimmed text: "0" means available, "1" under review and
                // "2" rejected. Only for "2" is the rejection link shown and given its handler.
                if (temp.isLive.toString().trim().equals("0")) {
                    viewHolder.liveStatusView.setText("Status Available For Users");
                    viewHolder.liveStatusView.setTextColor(Color.parseColor("#008000"));
                } else if (temp.isLive.toString().trim().equals("1")) {
                    viewHolder.liveStatusView.setText("Status is under Review");
                    viewHolder.liveStatusView.setTextColor(Color.parseColor("#ffff00"));
                } else if (temp.isLive.toString().trim().equals("2")) {
                    viewHolder.liveStatusView.setText("Status is Rejected");
                    viewHolder.rejectionReasonView.setVisibility(View.VISIBLE);
                    viewHolder.liveStatusView.setTextColor(Color.parseColor("#FF0000"));
                    // Set when the panel is opened so it captures this bind's status; opening it
                    // again sets a fresh handler for the same status.
                    viewHolder.rejectionReasonView.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            AlertDialog.Builder builder;
                            // An empty liveMessage, after trimming, gets a general warning asking
                            // the user to edit; otherwise liveMessage itself is the dialog text.
                            // Neither dialog can be dismissed by back or an outside tap, and both
                            // offer the same edit action.
                            if (temp.liveMessage.toString().trim().equalsIgnoreCase("")) {
                                builder = new AlertDialog.Builder(MyUpdatedStatusAdapter.this.context);
                                builder.setTitle("Warning......!!!!!");
                                builder.setCancelable(false);
                                builder.setMessage("Before Update Your Status Please Read 'Term And Condition' Carefully.This Status is not Suitable For App,So Please Edit it to Make Visible to Other User.");
                                builder.setIcon(R.drawable.abc_ic_clear);
                                builder.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                                    public final void onClick(DialogInterface dialog, int which) {
                                        // EditUpdatedStatus receives the status under the key
                                        // myUpdatedStatusPackage; putExtra takes it as a
                                        // Serializable.
                                        Intent intent = new Intent(MyUpdatedStatusAdapter.this.context, EditUpdatedStatus.class);

                                        //sending the whole status object to the edit page
                                        intent.putExtra("myUpdatedStatusPackage", temp);

                                        MyUpdatedStatusAdapter.this.context.startActivity(intent);
                                    }
                                });
                                builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                    public final void onClick(DialogInterface dialog, int id) {
                                        // Cancelling only closes the dialog; the panel and link
                                        // stay as they are.
                                        dialog.cancel();
                                    }
                                });
                                builder.show();
                                // Returns so the correction dialog below is built only when
                                // liveMessage has text.
                                return;
                            }
                            builder = new AlertDialog.Builder(MyUpdatedStatusAdapter.this.context);
                            builder.setTitle("Status Correction....!!!!!");
                            builder.setCancelable(false);
                            builder.setMessage(temp.liveMessage.toString().trim());
                            // Uses the arrowdowntop drawable as the dialog icon, the same image
                            // the open panel's arrow shows.
                            builder.setIcon(R.drawable.arrowdowntop);
                            builder.setPositiveButton("Edit, Right  Now", new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(MyUpdatedStatusAdapter.this.context, EditUpdatedStatus.class);

                                    //sending the whole status object to the edit page
                                    intent.putExtra("myUpdatedStatusPackage", temp);

                                    MyUpdatedStatusAdapter.this.context.startActivity(intent);
                                }
                            });
                            builder.setNegativeButton("No,Thanks", new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    });
                }
            }
        });
        return convertView;
    }
}

/*
 * Fills a list with one row per DailyStatus, showing its message, language and date in a typeface
 * loaded from the app's assets. getCount reports the size of the caller's list. Rows are recycled
 * through a holder kept in the view's tag, so the three text views are looked up only when a row
 * is first inflated.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class DailyStatusAdapter extends BaseAdapter {
    Context context;
    ArrayList<DailyStatus> items = new ArrayList();
    private int selectedPosition = -1;
    Typeface typeface;

    public DailyStatusAdapter(Context context, ArrayList<DailyStatus> results, String font) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so getCount and getView always read its
        // current contents.
        this.items = results;
        this.typeface = Typeface.createFromAsset(context.getAssets(), font);
    }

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
        DailyStatus temp = this.items.get(position);
        DailyStatusViewHolder holder;
        // A null convertView means no row can be reused, so one is inflated and its views are
        // cached in a new holder.
        if (convertView == null) {
            holder = new DailyStatusViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_of_mydailystatus, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvDailyStatus);
            holder.languageView = (TextView) convertView.findViewById(R.id.tvDailyLanguages);
            holder.dateView = (TextView) convertView.findViewById(R.id.tvDailyDate);
            convertView.setTag(holder);
        } else {
            holder = (DailyStatusViewHolder) convertView.getTag();
        }
        // Text and typeface are set on every bind because a recycled row still carries the values
        // of the status it showed before.
        holder.titleView.setText(temp.message.toString().trim());
        holder.languageView.setText("Language :- " + temp.languages.toString().trim());
        holder.dateView.setText("Date :- " + temp.date.toString().trim());
        holder.titleView.setTypeface(this.typeface);
        holder.languageView.setTypeface(this.typeface);
        holder.dateView.setTypeface(this.typeface);
        return convertView;
    }
}

final class DailyStatusViewHolder {
    TextView dateView;
    TextView languageView;
    TextView titleView;

    DailyStatusViewHolder() {
    }
}

/*
 * Adapter that shows StatusEntry rows (message, language, date) in one font loaded from assets,
 * animates each row as it is bound, and filters by message text. items is the caller's own list;
 * it is what gets shown and what filter rewrites. allItems is a snapshot taken at construction,
 * and filter always rebuilds from it.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public final class StatusListAdapter2 extends BaseAdapter
{

    Context context;

    /**
     * The constructor replaces this empty list with the caller's list, so filter's clear and add
     * also change that list.
     */
    ArrayList<StatusEntry> items=new ArrayList<StatusEntry>();

    /**
     * Later additions to the caller's list never reach this snapshot and vanish after the next
     * filter.
     */
    private ArrayList<StatusEntry> allItems;
    Typeface typeface;
    /**
     * Starting at -1 makes row 0 count as a downward scroll.
     */
    private int lastPosition = -1;

    public StatusListAdapter2(Context context, ArrayList<StatusEntry> items, String fontName)
    {

        this.context=context;
        this.items=items;

        allItems =  new ArrayList<StatusEntry>();
        allItems.addAll(items);

        // fontName is an asset path. A missing font file makes createFromAsset throw, so
        // construction fails.
        typeface = Typeface.createFromAsset(this.context.getAssets(), fontName);

    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Every row reports null here and id 0 below, so click handlers must look entries up by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {


        ViewHolder row;

        StatusEntry entry=items.get(position);

        if(view == null)
        {
            row = new ViewHolder();

            // Inflating with a null parent ignores the row layout's own layout params.
            view=LayoutInflater.from(context).inflate(R.layout.list_item_of_mydatabaseuserstatus, null);

            row.statusText = (TextView) view.findViewById(R.id.tvDatabaseUserStatus);
            row.languageText = (TextView) view.findViewById(R.id.tvDatabaseUserLanguages);
            row.dateText = (TextView) view.findViewById(R.id.tvDatabaseUserDate);

            view.setTag(row);
        }
        else
        {

            row = (ViewHolder) view.getTag();
        }

        row.statusText.setText(entry.message.toString().trim());
        row.languageText.setText("Language :- "+entry.languages.toString().trim());
        row.dateText.setText("Date :- "+entry.date.toString().trim());

        row.statusText.setTypeface(typeface);
        row.languageText.setTypeface(typeface);
        row.dateText.setTypeface(typeface);

        // Slide in from below when scrolling down, from above when scrolling up
        Animation animation = AnimationUtils.loadAnimation(context, (position > this.lastPosition)? R.anim.up_from_bottom : R.anim.down_from_top);
        view.startAnimation(animation);
        // Rebinding the row just bound counts as upward: position 5 after 5 picks down_from_top.
        this.lastPosition = position;


        return view;
    }

    public void filter(String charText)
    {
        // Both sides are lowercased in the default locale, so "LOVE" matches a message containing
        // "love".
        charText = charText.toLowerCase(Locale.getDefault());

        items.clear();

        if (charText.length() == 0)
        {
            items.addAll(allItems);
        }
        else
        {
            for (StatusEntry wp : allItems)
            {
                if (wp.message.toLowerCase(Locale.getDefault()).contains(charText))
                {
                    items.add(wp);
                }
            }
        }

        notifyDataSetChanged();
    }

    static final class ViewHolder
    {
        TextView statusText;
        TextView languageText;
        TextView dateText;

    }
}

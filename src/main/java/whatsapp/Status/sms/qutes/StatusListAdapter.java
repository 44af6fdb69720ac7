/*
 * Adapts a list of status strings to single-text rows with the platform's simple_list_item_1
 * layout, each row showing its string as given.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One row of text for each status.
 */
public final class StatusListAdapter extends ArrayAdapter<String> {
    public StatusListAdapter(Context context, ArrayList<String> statuses) {
        super(context, android.R.layout.simple_list_item_1, statuses);
    }
}

package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One row of text for each category name.
 */
public final class CategoryAdapter extends ArrayAdapter<String> {
    public CategoryAdapter(Context context, ArrayList<String> categories) {
        super(context, android.R.layout.simple_list_item_1, categories);
    }
}

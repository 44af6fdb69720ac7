/*
 * Lists the category names stored in the marathi_cat table and opens StatusShowlistMarathi for the
 * one tapped. It follows the same steps as the Kannada fragment, with its table and target fixed
 * in code.
 */
package whatsapp.Status.sms.qutes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public final class MarathiCategoriesFragment extends Fragment {
    ListView listView;
    AssetDatabaseHelper DB;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_listdisplay, container, false);
        listView = (ListView) rootView.findViewById(R.id.listView1);
        this.DB = new AssetDatabaseHelper(getActivity());
        try {
            this.DB.ensureDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The query reads the helper's static database field, which is shared by every user of the
        // helper.
        AssetDatabaseHelper.openDatabase();
        ArrayList<String> categoryList = new ArrayList();
        Cursor cursor = AssetDatabaseHelper.database.rawQuery("SELECT * FROM marathi_cat ", null);
        while (cursor.moveToNext()) {
            // Each row adds its second column, so the list keeps the row order the cursor returns.
            categoryList.add(cursor.getString(1));
        }
        cursor.close();
        CategoryAdapter dataAdapter=new CategoryAdapter(getActivity(),categoryList);
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(MarathiCategoriesFragment.this.getActivity(), StatusShowlistMarathi.class);
                // The row position plus one is sent, so the first category arrives as 1.
                intent.putExtra("MSG POSITION", position + 1);
                MarathiCategoriesFragment.this.startActivity(intent);
            }
        });
        return rootView;
    }
}

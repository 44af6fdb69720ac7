/*
 * Fills the list with category names from the hindi_cat table and opens StatusShowlistHindi for a
 * tapped row. The flow matches the other category fragments: ensure the database file, reopen the
 * static connection, copy column 1 of every row, then bind CategoryAdapter.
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

public final class HindiCategoryFragment extends Fragment {

    ListView listView;
    
    AssetDatabaseHelper dbHelper;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_listdisplay, container, false);
        listView = (ListView)rootView.findViewById(R.id.listView1);

        dbHelper = new AssetDatabaseHelper(getActivity());
        try 
        {
            dbHelper.ensureDatabase();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Called through the instance but static: it closes any connection left by an earlier
        // screen before opening a new one.
        dbHelper.openDatabase();
        
        final ArrayList<String> items=new ArrayList<String>();
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM hindi_cat", null);
        while(cursor.moveToNext())
        {
            items.add(cursor.getString(1));

        }
        // An empty table leaves items empty, and the list shows no rows.
        cursor.close();

        CategoryAdapter adapter= new CategoryAdapter(getActivity(), items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {
                Intent intent=new Intent(getActivity(),StatusShowlistHindi.class);
                // One-based: the third row sends 3.
                intent.putExtra("MSG POSITION",position+1);
                startActivity(intent);
            }
        });
        
        return rootView;
    }


  
}

/*
 * Lists category names from the gujarati_cat table and starts StatusShowlistGujrati with the
 * tapped row's number. The database is copied from assets if absent and the shared static
 * connection is reopened. Column 1 of each row becomes one list entry, and CategoryAdapter renders
 * the result.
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

public final class GujaratiCategoryFragment extends Fragment
{
    
    ListView listView;
    
    AssetDatabaseHelper dbHelper;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


        View rootView = inflater.inflate(R.layout.fragment_listdisplay, container, false);

        listView = (ListView)rootView.findViewById(R.id.listView1);

        dbHelper = new AssetDatabaseHelper(getActivity());
        try
        {
            // An IOException is only logged; the code carries on and opens whatever file exists at
            // the database path.
            dbHelper.ensureDatabase();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        dbHelper.openDatabase();
        
        final ArrayList<String> items=new ArrayList<String>();
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM gujarati_cat ", null);

        while(cursor.moveToNext())
        {
            // Only the second column (index 1) is kept for display.
            items.add(cursor.getString(1));

        }
        // Closed before the adapter is built, since the names are already copied into items.
        cursor.close();
        
        
        CategoryAdapter adapter=
                new CategoryAdapter(getActivity(), items);
        listView.setAdapter(adapter);           
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) 
            {
                //position ke basis pr intent call krna hain!

                Intent intent=new Intent(getActivity(),StatusShowlistGujrati.class);
                // Position plus one, so row 0 sends 1; the list index is not sent as is.
                intent.putExtra("MSG POSITION",position+1);
                startActivity(intent);
            }
        });
        
        return rootView;
    }
    

  
}

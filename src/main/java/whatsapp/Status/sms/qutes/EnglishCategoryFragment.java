/*
 * Shows category names from the english_cat table of the bundled database and opens
 * StatusShowlistEnglish for the tapped one. Each time the view is created, it makes sure the
 * database file exists, reopens the shared static connection, reads every row into a list and
 * hands that list to CategoryAdapter.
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

public final class EnglishCategoryFragment extends Fragment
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
            // A failed copy is only printed, so the open and query below still run against
            // whatever file is present.
            dbHelper.ensureDatabase();
        } 
        catch (IOException e)
        {
            e.printStackTrace();
        }
        dbHelper.openDatabase();
        
        final ArrayList<String> items=new ArrayList<String>();
        // Reads through the static field that openDatabase just replaced. No ORDER BY is given, so
        // list order is whatever SQLite returns.
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM english_cat ", null);

        while(cursor.moveToNext())
        {
            items.add(cursor.getString(1));

        }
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
                Intent intent=new Intent(getActivity(),StatusShowlistEnglish.class);
                // Sent 1-based: tapping the first row sends 1, and the fourth sends 4.
                intent.putExtra("MSG POSITION",position+1);
                startActivity(intent);
            }
        });
        
        return rootView;
    }
    

  
}

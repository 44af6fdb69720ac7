/*
 * Lists the statuses marked favourite for one language and opens StatusShow for a tapped one, with
 * a menu toggle for background music. The language comes from the int extra favpositionhe, which
 * indexes two parallel arrays: languageKeys gives the table name and languageTitles the action-bar
 * title. Music state lives in the default shared preferences under isMusicPlaying. The activity
 * resumes, pauses and toggles playback through MusicPlayer in step with its lifecycle.
 */
package whatsapp.Status.sms.qutes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class favourite extends Activity
{

    ListView listView;

    ArrayList<String> items=new ArrayList<String>();

    AssetDatabaseHelper dbHelper;
    int position;

    private android.app.ActionBar actionBar;
    private String[] languageKeys =
    {
        "english_status",
        "hindi_status",
        "marathi_status",
        "punjabi_status",
        "gujarati_status",
        "tamil_status",
        "telugu_status",
        "Kannad_status",
        "bangla_status"
    };

    /**
     * Parallel to languageKeys: index 4 gives the table gujarati_status and the title "Gujarati
     * Favourite".
     */
    private String[] languageTitles =
    {
        "English Favourite",
        "hindi Favourite",
        "Marathi Favourite",
        "Punjabi Favourite",
        "Gujarati Favourite",
        "Tamil Favourite",
        "Telugu Favourite",
        "Kannad Favourite",
        "Bangla Favourite"
    };

    TextView emptyView;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite_listdisplay);
        emptyView = (TextView) findViewById(R.id.goooo);

        // Throws if the activity was started without extras. A value outside 0 to 8 fails when the
        // title is looked up.
        position = getIntent().getExtras().getInt("favpositionhe");
        listView = (ListView)findViewById(R.id.listView1);

        emptyView.setText(R.string.you_can_add_your_favourite_status_here_from_next_activity);

        if(MainActivity.isMusicEnabled(getApplicationContext()))
        {
            MusicPlayer.resume(getApplicationContext());
        }

        // Volume keys change the music stream while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Wrapping the title in a font tag makes Html.fromHtml render it white.
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + languageTitles[position]+ "</font>"));
        loadFavourites();
    }


    private void loadFavourites()
    {
        dbHelper = new AssetDatabaseHelper(this);
        try
        {
            dbHelper.ensureDatabase();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        dbHelper.openDatabase();

        listView = (ListView)findViewById(R.id.listView1);


        final ArrayList<String> items=new ArrayList<String>();
        // Only rows whose favourite column holds '1' are listed; for example, position 1 queries
        // hindi_status.
        Cursor cursor=dbHelper.database.rawQuery("SELECT * FROM "+languageKeys[position]+" WHERE favourite='1'", null);

        while(cursor.moveToNext())
        {
            // Column index 2 supplies both the shown text and what StatusShow receives.
            items.add(cursor.getString(2));

        }
        cursor.close();

        // With no favourites, only the hint shows, and the list gets no adapter or click listener.
        if(items.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
            StatusListAdapter adapter=
                    new StatusListAdapter(favourite.this, items);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position1, long l)
                {
                    Intent intent=new Intent(favourite.this,StatusShow.class);
                    intent.putExtra("item exact", items.get(position1));
                    // Unlike the category screens, this index is 0-based: the first favourite
                    // sends 0.
                    intent.putExtra("MSG POSITION", position1);
                    // The whole favourites list is sent along with the tapped text and its index.
                    intent.putExtra("WHOLELIST", items);
                    intent.putExtra("favouritemachw", 1);

                    startActivity(intent);
                }
            });
        }
    }

    boolean isMusicPlaying;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.actionbar_button,menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem item = menu.findItem(R.id.action_music);

        // Defaults to true, so the icon shows music on until the preference is first turned off.
        isMusicPlaying = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);

        if(isMusicPlaying)
        {
            item.setIcon(R.drawable.music_on_lodo);
        }
        else
        {
            item.setIcon(R.drawable.music_off_lodo);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.action_music:
            {
                try
                {
                    // Re-read so the toggle flips the stored value rather than a field that may be
                    // stale.
                    isMusicPlaying = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);

                    if(isMusicPlaying)
                    {
                        // The icon shows the state after the flip: music that was on now shows the
                        // off icon.
                        item.setIcon(R.drawable.music_off_lodo);
                    }
                    else
                    {
                        item.setIcon(R.drawable.music_on_lodo);
                    }

                    // commit writes synchronously, so reads of the preference right after this
                    // line see the flipped value.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("isMusicPlaying", !isMusicPlaying).commit();

                    if(MainActivity.isMusicEnabled(getApplicationContext()))
                    {
                        MusicPlayer.play(getApplicationContext());
                    }
                    else
                    {
                        MusicPlayer.stop();
                    }

                    item.setChecked(!item.isChecked());
                }
                catch(Exception e) { }
            } break;

            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Pauses whatever the setting; onResume resumes only when music is enabled.
        MusicPlayer.pause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Makes onPrepareOptionsMenu run again, so the music icon matches the stored preference on
        // return.
        invalidateOptionsMenu();

        if(MainActivity.isMusicEnabled(getApplicationContext()))
        {
            MusicPlayer.resume(getApplicationContext());
        }
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}

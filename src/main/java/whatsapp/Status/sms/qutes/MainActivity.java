/*
 * Builds the main screen as a ViewPager of seven fragment tabs, and handles the options menu. The
 * default preference isMusicPlaying links the menu icon, the music toggle and the MusicPlayer
 * calls in onResume and onPause. onPrepareOptionsMenu reads it for the icon, the music item flips
 * it, and onResume resumes playback only while it is true. The favourite item sends the picked
 * index of FAVOURITE_LANGUAGES to the favourite screen. Back goes through the Exit screen after
 * seeding its stored page.
 */
package whatsapp.Status.sms.qutes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The main screen: a tab for the new statuses, then a tab of categories for each language.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Its length sets the tab count, and getPageTitle indexes it by pager position, so its order
     * must match the getItem switch below.
     */
    static final String[] TAB_TITLES = {"New Status", "English", "Hindi", "Marathi", "Gujarati", "Kannada", "Bangla"};
    /** In the order of favourite's tables: the choice's index is its favpositionhe. */
    static final String[] FAVOURITE_LANGUAGES = {"English", "Hindi", "Marathi", "Punjabi", "Gujarati", "Tamil",
            "Telugu", "Kannad", "Bangla"};

    ViewPager pager;

    /** The default preference isMusicPlaying; music is on until the user turns it off. */
    static boolean isMusicEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isMusicPlaying", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 5 map one to one. Any other position falls to the Bangla tab,
                // which in practice is 6, since getCount returns 7.
                switch (position) {
                    case 0: return new StatusListFragment();
                    case 1: return new EnglishCategoryFragment();
                    case 2: return new HindiCategoryFragment();
                    case 3: return new MarathiCategoriesFragment();
                    case 4: return new GujaratiCategoryFragment();
                    case 5: return new KannadaCategoriesFragment();
                    default: return new BanglaCategoriesFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_button, menu);
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu, so the icon follows the stored preference rather
        // than the last click.
        menu.findItem(R.id.action_music).setIcon(isMusicEnabled(this) ? R.drawable.music_on_lodo : R.drawable.music_off_lodo);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_music:
                // As on the list screens: the stored value is the flipped preference.
                boolean musicOn = isMusicEnabled(this);
                // The icon is chosen from the value before the flip: when music was on, it becomes
                // the off icon, matching the false about to be stored.
                item.setIcon(musicOn ? R.drawable.music_off_lodo : R.drawable.music_on_lodo);
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putBoolean("isMusicPlaying", !musicOn).commit();
                // Reading the preference back after commit yields the new value, so true here
                // means the user just turned music on.
                if (isMusicEnabled(getApplicationContext())) {
                    MusicPlayer.play(getApplicationContext());
                } else {
                    MusicPlayer.stop();
                }
                item.setChecked(!item.isChecked());
                return true;
            case R.id.action_send_status:
                startActivity(new Intent(this, SendStatus.class));
                return true;
            case R.id.action_users_status:
                startActivity(new Intent(this, DatabaseStatus.class));
                return true;
            case R.id.action_favourite:
                new AlertDialog.Builder(this).setTitle("Favourite").setItems(FAVOURITE_LANGUAGES,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row's index; for example, tapping Hindi
                                // sends 1, as CategoriesTest does.
                                startActivity(new Intent(MainActivity.this, favourite.class).putExtra("favpositionhe", which));
                            }
                        }).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the menu so the music icon catches up with a change made on a list screen while
        // this one was paused.
        invalidateOptionsMenu();
        // onPause pauses unconditionally, so with music disabled, playback stays paused after
        // returning.
        if (isMusicEnabled(getApplicationContext())) {
            MusicPlayer.resume(getApplicationContext());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayer.pause();
    }

    /** Back opens the exit screen, whose page base is stored the first time. */
    @Override
    public void onBackPressed() {
        // A stored "0" counts as unset. Only then is the exit_page resource copied in, so a page
        // stored earlier, as ExitTest does, is kept.
        if (StatusPreferences.getExitPage(this).equals("0")) {
            StatusPreferences.setExitPage(this, getString(R.string.exit_page));
        }
        startActivity(new Intent(this, Exit.class));
        // Finishing the main screen means leaving Exit does not return here.
        finish();
    }
}

/*
 * Checks MainActivity with no active network, so its New Status tab never reaches a server. The
 * tests cover the seven tab titles, the activities its menu items start, the exit page stored on
 * back press, and the music item that stops and restarts the player. MusicPlayer's private static
 * player is read by reflection, so these tests rely on that field's name; a null player means no
 * music is playing.
 */
package whatsapp.Status.sms.qutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void startOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Gives every media source a length of 1000 ms and no preparation delay, so the music that
        // MainActivity starts can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls give the started
     * activities in order.
     */
    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithItsTabsAndMenuTargets() {
        String[] titles = {"New Status", "English", "Hindi", "Marathi", "Gujarati", "Kannada", "Bangla"};
        assertEquals(titles.length, main.pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], main.pager.getAdapter().getPageTitle(i));
        }
        shadowOf(main).clickMenuItem(R.id.action_send_status);
        assertEquals(SendStatus.class.getName(), next(main).getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_users_status);
        assertEquals(DatabaseStatus.class.getName(), next(main).getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_favourite);
        // Picks the fourth item of the favourites dialog; its index 3 must reach the favourite
        // screen as the "favpositionhe" extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Intent favourites = next(main);
        assertEquals(favourite.class.getName(), favourites.getComponent().getClassName());
        assertEquals(3, favourites.getIntExtra("favpositionhe", -1));
    }

    @Test
    public void backStoresTheExitPageOnceAndOpensExit() {
        main.onBackPressed();
        assertEquals(Exit.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The first back press stores the exit page taken from R.string.exit_page.
        assertEquals(main.getString(R.string.exit_page), StatusPreferences.getExitPage(main));

        // With a different value already stored, a later back press leaves it as it is, so the
        // stored page is not overwritten.
        StatusPreferences.setExitPage(main, "https://other.example/?id=");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        assertEquals("https://other.example/?id=", StatusPreferences.getExitPage(again));
    }

    @Test
    public void musicItemTurnsMusicOffAndOn() throws Exception {
        assertTrue(player().isPlaying());
        RoboMenuItem item = new RoboMenuItem(R.id.action_music);
        item.setCheckable(true);
        // The same item toggles: the first selection turns music off and drops the player, and the
        // second turns it back on.
        main.onOptionsItemSelected(item);
        assertFalse(MainActivity.isMusicEnabled(main));
        assertEquals(null, player());
        main.onOptionsItemSelected(item);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isMusicPlaying", false));
        assertTrue(player().isPlaying());

        // Each screen opened with music off has a fresh, unchecked item: one tap turns music on.
        Intent category = new Intent().putExtra("MSG POSITION", 1).putExtra("favpositionhe", 0);
        Class<?>[] screens = {MainActivity.class, StatusShowlistEnglish.class, StatusShowlistGujrati.class,
                StatusShowlistBangali.class, favourite.class};
        for (Class<?> screen : screens) {
            // Each round starts with music off; commit writes synchronously, so the activity built
            // next reads false.
            PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("isMusicPlaying", false).commit();
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen, category).setup().get();
            shadowOf(activity).clickMenuItem(R.id.action_music);
            // The default preferences are shared across the app, so main's context sees what the
            // other screen wrote.
            assertTrue(screen.getName(), MainActivity.isMusicEnabled(main));
        }
    }

    static MediaPlayer player() throws Exception {
        Field field = MusicPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }
}

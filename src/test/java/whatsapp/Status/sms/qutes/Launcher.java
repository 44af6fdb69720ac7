/*
 * Starts the app against a StatusServer and prints what the main screen ends up showing: the
 * pager's tab titles, each row of the New Status list, and the last toast. It asserts nothing, so
 * it fails only if a step throws.
 */
package whatsapp.Status.sms.qutes;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import statusserver.StatusServer;

/**
 * The app's start as its host runs it (see README): the server stand-in on 127.0.0.1 with the seed
 * stubs/seed.json, then MainActivity, and what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        StatusServer server = AppTestSupport.startServer(new File("stubs/seed.json"));
        // The host's part: it plays raw/music.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Loading ends with a toast, so waiting for one means the rows printed below are the
        // loaded ones rather than an earlier state of the list.
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Tabs:");
        for (int i = 0; i < main.pager.getAdapter().getCount(); i++) {
            System.out.println("  " + main.pager.getAdapter().getPageTitle(i));
        }
        System.out.println("New Status tab:");
        ListView list = (ListView) main.findViewById(R.id.lvNewUpdatedStatus);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            TextView text = (TextView) row.findViewById(R.id.tvDailyStatus);
            // Status rows have tvDailyStatus and are printed with their language; a row without it
            // is a plain TextView that carries a message instead.
            System.out.println("  " + (text != null ? text.getText() + " (" + ((TextView) row.findViewById(R.id.tvDailyLanguages)).getText() + ")" : ((TextView) row).getText()));
        }
        System.out.println(ShadowToast.getTextOfLatestToast());
        server.stop();
    }
}

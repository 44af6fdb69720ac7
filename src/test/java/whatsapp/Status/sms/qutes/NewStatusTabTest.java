/*
 * Tests the New Status tab of MainActivity. The tab reads one date's statuses from StatusServer
 * page by page, lists only the live ones, and stores them in StatusDatabase's position_table
 * without duplicating them on a reload. Tapping a row opens a dialog with a copy button. The tests
 * also check the message row shown offline, when no status matches, and when the server is down.
 */
package whatsapp.Status.sms.qutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import statusserver.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class NewStatusTabTest {
    /** Five live statuses two days back, one under review, one of another date; pages of two. */
    static final String SEED = "{\"pageSize\":2,\"statuses\":["
            + status("Asha", "English", "First status of the day, live.", 2, "0")
            + "," + status("Ravi", "Hindi", "Second status of the day, live.", 2, "0")
            + "," + status("Kiran", "English", "Waiting for its review still.", 2, "1")
            + "," + status("Meera", "Marathi", "Third status of the day, live.", 2, "0")
            + "," + status("Asha", "English", "Fourth status of the day, live.", 2, "0")
            + "," + status("Ravi", "English", "A status of yesterday, live.", 1, "0")
            + "," + status("Dev", "Hindi", "Fifth status of the day, live.", 2, "0") + "]}";

    private StatusServer server;

    /**
     * Values are pasted into the JSON unescaped, so they must hold no quote or backslash; EmiId is
     * "device-" plus the name.
     */
    static String status(String name, String language, String message, int daysAgo, String isLive) {
        return "{\"EmiId\":\"device-" + name + "\",\"UserName\":\"" + name + "\",\"Languages\":\"" + language
                + "\",\"Message\":\"" + message + "\",\"daysAgo\":" + daysAgo + ",\"IsLive\":\"" + isLive + "\"}";
    }

    @After
    public void stopServer() throws Exception {
        // Null when no server was started, or when a test stopped its own and cleared the field,
        // so it is not stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the main screen and waits until the new statuses tab has finished loading. */
    static ListView openTab(boolean untilToast) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) main.findViewById(R.id.lvNewUpdatedStatus);
        // With untilToast, the wait ends at the load's toast. Otherwise it ends once the list
        // holds an adapter other than DailyStatusAdapter, which is the message row the failure
        // cases show.
        AppTestSupport.waitUntil(() -> untilToast ? ShadowToast.getTextOfLatestToast() != null
                : list.getAdapter() != null && !(list.getAdapter() instanceof DailyStatusAdapter));
        return list;
    }

    /**
     * Counts the statuses stored in position_table, the table the tab writes its loaded statuses
     * to.
     */
    static int storedRows() {
        StatusDatabase db = new StatusDatabase(RuntimeEnvironment.getApplication());
        db.open();
        android.database.Cursor rows = db.query("position_table");
        int count = rows.getCount();
        rows.close();
        db.database.close();
        return count;
    }

    private static String firstRow(ListView list) {
        // Valid only when row 0 is a plain TextView, as message rows are.
        return ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
    }

    @Test
    public void loadsEveryPageStoresItOnceAndShowsAStatus() throws Exception {
        server = AppTestSupport.startServer(SEED);
        ListView list = openTab(true);
        assertEquals("Total 5 Status Loaded.", ShadowToast.getTextOfLatestToast());
        ListAdapter rows = list.getAdapter();
        assertEquals(5, rows.getCount());
        // Index 4 is Dev's, the fifth live status; Kiran's status under review and Ravi's of
        // yesterday are not listed.
        TextView last = (TextView) rows.getView(4, null, list).findViewById(R.id.tvDailyStatus);
        assertEquals("Fifth status of the day, live.", last.getText().toString());
        assertEquals(5, storedRows());

        // Clearing the toast makes openTab wait for the second load's own toast; the count staying
        // at 5 shows that nothing is stored twice.
        ShadowToast.reset();
        openTab(true);
        assertEquals(5, storedRows());

        shadowOf(list).performItemClick(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The label and the name are joined by a non-breaking space.
        assertEquals("Posted By :-\u00a0Ravi", ((TextView) dialog.findViewById(R.id.tvPostedBy)).getText().toString());
        assertEquals("Second status of the day, live.", ((TextView) dialog.findViewById(R.id.tvFullStatus)).getText().toString());
        dialog.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Second status of the day, live.", clipboard.getText().toString());
    }

    @Test
    public void showsAMessageRowWhenThereIsNothingToLoad() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // The saved network is put back afterwards so the later loads can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ListView offline = (ListView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.lvNewUpdatedStatus);
        assertEquals("For Getting Daily New Status You Have Required Internet Connection.", firstRow(offline));
        shadowOf(connectivity).setActiveNetworkInfo(connected);

        server = AppTestSupport.startServer("{\"pageSize\":2,\"statuses\":[" + status("Asha", "English", "Only a status of yesterday.", 1, "0") + "]}");
        String message = firstRow(openTab(false));
        // Only the start of the message is fixed; nothing is stored when no status matches.
        assertTrue(message, message.startsWith("No Status Found For "));
        assertEquals(0, storedRows());

        server.stop();
        // Cleared so @After does not stop it again; the load that follows then fails.
        server = null;
        assertEquals("Something Went Wrong.Please Try Again after Sometimes.", firstRow(openTab(false)));
    }
}

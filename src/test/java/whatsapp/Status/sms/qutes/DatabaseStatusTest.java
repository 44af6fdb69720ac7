/*
 * Robolectric tests for DatabaseStatus, which looks up stored statuses by date and language. The
 * first test fills position_table by opening the new statuses tab against a seeded local
 * StatusServer. The second writes a row directly through StatusDatabase. Each then opens the
 * screen, picks a spinner position and presses Get Status, and the list adapter is checked.
 */
package whatsapp.Status.sms.qutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import statusserver.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class DatabaseStatusTest {
    private DatabaseStatus screen;
    private ListView list;

    private void open() {
        screen = Robolectric.buildActivity(DatabaseStatus.class).setup().get();
        list = (ListView) screen.findViewById(R.id.lvUserDatabaseStatus);
    }

    /** Picks a language (a position of languages_array) and presses Get Status. */
    private void search(int language) {
        ((Spinner) screen.findViewById(R.id.spLanguageType)).setSelection(language);
        // Idling delivers the spinner's selection callback before the button is pressed, so the
        // search sees the new language.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnGetStatus).performClick();
    }

    private String row(int position) {
        TextView text = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tvDatabaseUserStatus);
        // Falls back to treating the row itself as a TextView when it has no tvDatabaseUserStatus
        // child.
        return text != null ? text.getText().toString() : ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void findsTheStoredStatusesOfADateAndLanguage() throws Exception {
        StatusServer server = AppTestSupport.startServer(NewStatusTabTest.SEED);
        NewStatusTabTest.openTab(true);
        // The server stops once the tab has stored its statuses, so the screen can answer only
        // from the local table.
        server.stop();

        open();
        LocalDate twoDaysBack = LocalDate.now().minusDays(2);
        // The date button starts two days back, with the day padded to two digits and the month
        // unpadded, for example 05-3-2024.
        assertEquals(String.format("%02d-%d-%d", twoDaysBack.getDayOfMonth(), twoDaysBack.getMonthValue(), twoDaysBack.getYear()),
                ((Button) screen.findViewById(R.id.btnChangeDate)).getText().toString());
        // Language position 1 finds two of the seeded statuses; position 10 below returns all
        // five.
        search(1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("First status of the day, live.", row(0));
        assertEquals("Fourth status of the day, live.", row(1));

        shadowOf(list).performItemClick(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Posted By :-\u00a0Asha", ((TextView) dialog.findViewById(R.id.tvPostedBy)).getText().toString());
        assertEquals("Fourth status of the day, live.", ((TextView) dialog.findViewById(R.id.tvFullStatus)).getText().toString());

        search(10);
        assertEquals(5, list.getAdapter().getCount());
        ((TextView) screen.findViewById(R.id.inputSearchDatabaseStatus)).setText("FIFTH");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Fifth status of the day, live.", row(0));
    }

    @Test
    public void asksForALanguageAndSearchesAPickedDateInItsStoredForm() {
        StatusDatabase db = new StatusDatabase(RuntimeEnvironment.getApplication());
        db.open();
        // Nine values fill the first nine columns and leave status null; the date 05-3-2024 uses
        // the form the date button shows.
        db.insert("position_table", new String[]{"9", "device-Asha", "Asha", "Hindi", "A stored status of March.", "05-3-2024", "0", "", "0"});
        // The test's handle is closed before the screen opens its own connection to statuses.db.
        db.database.close();

        open();
        // Position 0 is not a language, so the screen alerts and sets no adapter.
        search(0);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Select Language First....", shadowOf(alert).getMessage().toString());
        assertNull(list.getAdapter());

        search(2);
        // Hindi at the default date finds nothing and shows a single placeholder row.
        assertEquals("No Status Found...", row(0));

        screen.findViewById(R.id.btnChangeDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months are zero-based, so (2024, 2, 5) is 5 March, matching the stored 05-3-2024
        // so that the next search finds the inserted row.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        search(2);
        assertEquals("A stored status of March.", row(0));
    }
}

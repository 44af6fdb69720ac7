/*
 * Tests the My Status list and the edit screen against a StatusServer that is seeded per test. The
 * list keeps only statuses whose EmiId is this device's ANDROID_ID and shows each one's review
 * state from its IsLive value. A rejection reason dialog has a positive button that opens the edit
 * form, and an edited status goes back under review. The row, editIntent and EDIT_FORM helpers are
 * also used by SendStatusTest.
 */
package whatsapp.Status.sms.qutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import statusserver.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class MyStatusTest {
    /**
     * Same order as SendStatusTest.send expects: name, status, type spinner, new language, send
     * button.
     */
    static final int[] EDIT_FORM = {R.id.edtEditName, R.id.edtEditQuotes, R.id.spEditType, R.id.edtEditNewLanguage, R.id.btnEditSend};

    /** Row position of My Status once the server has answered. */
    static View row(MyUpdatedStatus mine, int position) throws InterruptedException {
        // Each call builds a new row from a null convertView, so clicks on one returned row never
        // change another.
        ListView list = (ListView) mine.findViewById(R.id.lvMyUpdatedStatus);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The Languages value picks the edit form's starting spinner position, as Hindi gives 1 below;
     * the id "1" is what the server looks up when the edit is sent.
     */
    static Intent editIntent(String language) throws Exception {
        JSONObject status = new JSONObject().put("id", "1").put("UserName", "Asha").put("Languages", language)
                .put("Message", "A status to be edited here.");
        return new Intent().putExtra("myUpdatedStatusPackage", new UpdatedStatus(status));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's panel and its rejection reason, and gives the dialog that opens. */
    private static AlertDialog reason(View row) {
        row.findViewById(R.id.ivIsLiveView).performClick();
        row.findViewById(R.id.tvReasonOfRejection).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aRejectedStatusIsEditedAndSentBackForReview() throws Exception {
        // The host's ANDROID_ID: Robolectric sets none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e7d1c0ffee0a11d");
        // Opening SendStatus first is what the next lines rely on: PreferenceStore's phone then
        // holds the ANDROID_ID set above, and the seed uses it as EmiId.
        Robolectric.buildActivity(SendStatus.class).setup();
        String device = new PreferenceStore(RuntimeEnvironment.getApplication()).getPhone();
        assertEquals("5e7d1c0ffee0a11d", device);
        // Three statuses belong to this device (rejected with a reason, rejected without one, and
        // live), plus one from another device; IsLive "2" is rejected and "0" is live.
        StatusServer server = AppTestSupport.startServer("{\"pageSize\":2,\"statuses\":["
                + "{\"EmiId\":\"" + device + "\",\"UserName\":\"Asha\",\"Languages\":\"Sanskrit\",\"Message\":\"too short sentence\",\"daysAgo\":3,\"IsLive\":\"2\",\"IsLiveMessage\":\"Write a full sentence.\"},"
                + "{\"EmiId\":\"" + device + "\",\"UserName\":\"Asha\",\"Languages\":\"English\",\"Message\":\"Rejected without a reason.\",\"daysAgo\":3,\"IsLive\":\"2\"},"
                + "{\"EmiId\":\"" + device + "\",\"UserName\":\"Asha\",\"Languages\":\"English\",\"Message\":\"Already live for everyone.\",\"daysAgo\":3,\"IsLive\":\"0\"},"
                + "{\"EmiId\":\"another-device\",\"UserName\":\"Ravi\",\"Languages\":\"English\",\"Message\":\"Not from this device.\",\"daysAgo\":3,\"IsLive\":\"0\"}]}");
        MyUpdatedStatus mine = Robolectric.buildActivity(MyUpdatedStatus.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.lvMyUpdatedStatus);
        row(mine, 0);
        // The other device's status is left out; three rows with a page size of two show the list
        // is not cut to the first page.
        assertEquals(3, list.getAdapter().getCount());

        View live = row(mine, 2);
        live.findViewById(R.id.ivIsLiveView).performClick();
        assertEquals("Status Available For Users", text(live, R.id.tvIsLiveStatus));
        // Row 1 was rejected without an IsLiveMessage, so asking for its reason gives a warning
        // dialog instead.
        assertEquals("Warning......!!!!!", shadowOf(reason(row(mine, 1))).getTitle().toString());

        View rejected = row(mine, 0);
        AlertDialog dialog = reason(rejected);
        assertEquals("Status is Rejected", text(rejected, R.id.tvIsLiveStatus));
        assertEquals("Write a full sentence.", shadowOf(dialog).getMessage().toString());
        // Reusing the opened rejected row as convertView for the live row must reset its panel and
        // keep the reason link hidden.
        View recycled = list.getAdapter().getView(2, rejected, list);
        assertEquals(View.GONE, recycled.findViewById(R.id.llShowIsLive).getVisibility());
        recycled.findViewById(R.id.ivIsLiveView).performClick();
        assertEquals(View.GONE, recycled.findViewById(R.id.tvReasonOfRejection).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's posted work so that the activity start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        EditUpdatedStatus edit = Robolectric.buildActivity(EditUpdatedStatus.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("too short sentence", text(edit.findViewById(android.R.id.content), R.id.edtEditQuotes));
        // Sanskrit is not a fixed spinner entry, so the form opens at position 9 with the language
        // typed in edtEditNewLanguage.
        assertEquals(9, ((Spinner) edit.findViewById(R.id.spEditType)).getSelectedItemPosition());
        assertEquals("Sanskrit", text(edit.findViewById(android.R.id.content), R.id.edtEditNewLanguage));

        // Position 2 with no typed language resends the status as Marathi, as the row checked
        // below shows.
        SendStatusTest.send(edit, EDIT_FORM, "Asha", "A full sentence that is long enough.", 2, "");
        assertEquals("Your status is updated. It shows to other users once it is reviewed.", SendStatusTest.alert("Success...!!!"));
        // A new MyUpdatedStatus fetches the list again, so it shows the edited status.
        mine = Robolectric.buildActivity(MyUpdatedStatus.class).setup().get();
        View edited = row(mine, 0);
        assertEquals("A full sentence that is long enough.", text(edited, R.id.tvStatus));
        assertEquals("Language :- Marathi", text(edited, R.id.tvLanguages));
        edited.findViewById(R.id.ivIsLiveView).performClick();
        assertEquals("Status is under Review", text(edited, R.id.tvIsLiveStatus));

        ((TextView) mine.findViewById(R.id.inputSearch)).setText("LIVE FOR");
        // The upper-case query still finds "Already live for everyone.", so the search ignores
        // case.
        list = (ListView) mine.findViewById(R.id.lvMyUpdatedStatus);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Already live for everyone.", text(row(mine, 0), R.id.tvStatus));
        server.stop();
    }

    @Test
    public void aDeviceThatSentNothingSeesTheServersMessage() throws Exception {
        StatusServer server = AppTestSupport.startServer("{\"pageSize\":2,\"statuses\":[]}");
        MyUpdatedStatus mine = Robolectric.buildActivity(MyUpdatedStatus.class).setup().get();
        // With no statuses, the list holds one TextView row carrying the server's message.
        assertEquals("You have not sent any status yet.", ((TextView) row(mine, 0)).getText().toString());
        server.stop();
    }

    @Test
    public void editChecksTheFormAndAnUnknownStatusIsRefused() throws Exception {
        StatusServer server = AppTestSupport.startServer("{\"pageSize\":2,\"statuses\":[]}");
        EditUpdatedStatus edit = Robolectric.buildActivity(EditUpdatedStatus.class, editIntent("Hindi")).setup().get();
        assertEquals(1, ((Spinner) edit.findViewById(R.id.spEditType)).getSelectedItemPosition());
        SendStatusTest.send(edit, EDIT_FORM, "", "", 1, "");
        assertEquals("Please Enter Your Name", SendStatusTest.error(edit, R.id.edtEditName));
        assertEquals("Please Enter Your Status", SendStatusTest.error(edit, R.id.edtEditQuotes));
        // "Fourteen chars" is 14 characters, below the more-than-15 rule, so a warning alert
        // opens.
        SendStatusTest.send(edit, EDIT_FORM, "Asha", "Fourteen chars", 1, "");
        SendStatusTest.alert("Warning...!!!");
        SendStatusTest.send(edit, EDIT_FORM, "Asha", "Long enough to be a status.", 1, "");
        // The form passes its checks, but the server has no status with id "1" for this device and
        // answers with this message.
        assertEquals("This device has no such status.", SendStatusTest.alert("Info....!!!"));
        server.stop();
    }
}

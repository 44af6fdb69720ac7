/*
 * Tests the SendStatus form and the screens around it. A sent status appears in My Status under
 * review, and the form's checks run before sending. A bad reply ends in an alert that closes the
 * screen, screens get an action bar without an up view, and the menus lead to the terms. send,
 * alert, error and SEND_FORM are shared with MyStatusTest, which fills the edit form through them.
 */
package whatsapp.Status.sms.qutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import statusserver.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class SendStatusTest {
    /** Fills the form, picks a position of type_array and presses its send button. */
    static void send(Activity form, int[] ids, String name, String status, int type, String language) {
        ((EditText) form.findViewById(ids[0])).setText(name);
        ((EditText) form.findViewById(ids[1])).setText(status);
        ((Spinner) form.findViewById(ids[2])).setSelection(type);
        // ids lists the name field, status field, type spinner, language field and send button in
        // that order. Idling lets the spinner's selection callback run before the language is
        // typed, so whatever it does to the form happens first.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(ids[3])).setText(language);
        form.findViewById(ids[4]).performClick();
    }

    static final int[] SEND_FORM = {R.id.edtName, R.id.edtQuotes, R.id.spType, R.id.edtNewLanguage, R.id.btnSend};

    /** Waits for the alert of that title and gives its message. */
    static String alert(String title) throws InterruptedException {
        // The alert can open only after the server replies, so this polls until the newest alert
        // has the requested title.
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static CharSequence error(Activity form, int id) {
        // Null when the field has no error.
        return ((TextView) form.findViewById(id)).getError();
    }

    @Test
    public void sendsAStatusThatMyStatusThenListsUnderReview() throws Exception {
        StatusServer server = AppTestSupport.startServer("{\"pageSize\":2,\"statuses\":[]}");
        SendStatus form = Robolectric.buildActivity(SendStatus.class).setup().get();
        // Type 1 is Hindi, as the My Status row checked below shows.
        send(form, SEND_FORM, "Asha", "A new status sent from this device.", 1, "");
        assertEquals("Your status is sent. It shows to other users once it is reviewed.", alert("Success...!!!"));

        MyUpdatedStatus mine = Robolectric.buildActivity(MyUpdatedStatus.class).setup().get();
        View row = MyStatusTest.row(mine, 0);
        assertEquals("A new status sent from this device.", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Language :- Hindi", ((TextView) row.findViewById(R.id.tvLanguages)).getText().toString());
        row.findViewById(R.id.ivIsLiveView).performClick();
        assertEquals("Status is under Review", ((TextView) row.findViewById(R.id.tvIsLiveStatus)).getText().toString());
        server.stop();
    }

    @Test
    public void checksTheFormBeforeSending() throws Exception {
        SendStatus form = Robolectric.buildActivity(SendStatus.class).setup().get();
        send(form, SEND_FORM, "", "", 0, "");
        assertEquals("Please Enter Your Name", error(form, R.id.edtName));
        assertEquals("Please Enter Your Status", error(form, R.id.edtQuotes));
        // Both empty fields get errors and no alert opens, so these checks stop the send before
        // any other step.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        send(form, SEND_FORM, "Asha", "Fourteen chars", 0, "");
        // A 14-character status fails the length check.
        assertTrue(alert("Warning...!!!").contains("More than 15 Character"));

        send(form, SEND_FORM, "Asha", "Long enough to be a status.", 9, "");
        // Position 9 needs a typed language.
        assertEquals("Please Enter Your Languages", error(form, R.id.edtNewLanguage));
    }

    @Test
    public void aBadReplyClosesTheScreenWithAnAlert() throws Exception {
        // The server is stopped at once, so the send gets no valid reply.
        AppTestSupport.startServer("{\"pageSize\":2,\"statuses\":[]}").stop();
        SendStatus form = Robolectric.buildActivity(SendStatus.class).setup().get();
        // Position 9 with Sanskrit typed passes every form check.
        send(form, SEND_FORM, "Asha", "Long enough to be a status.", 9, "Sanskrit");
        assertEquals("Bad response form server. Please try again.", alert("Info....!!!"));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        alert.dismiss();
        // Dismissing the alert finishes the screen; idling runs that work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void screensOpenUnderAnActionBarWithoutAnUpView() throws Exception {
        Class<?>[] screens = {SendStatus.class, MyUpdatedStatus.class, EditUpdatedStatus.class, DatabaseStatus.class};
        for (Class<?> screen : screens) {
            // editIntent gives EditUpdatedStatus the status it needs, and the same intent is
            // passed to every screen.
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) screen, MyStatusTest.editIntent("English"));
            // The theme is set before setup so each screen is built under an action bar.
            controller.get().setTheme(android.R.style.Theme_Material_Light_DarkActionBar);
            controller.setup();
            // getIdentifier looks up Android's "up" id, and no view in the screen may carry it.
            assertNull(controller.get().findViewById(controller.get().getResources().getIdentifier("up", "id", "android")));
        }
    }

    @Test
    public void termsOpenFromTheSendAndEditMenus() throws Exception {
        SendStatus form = Robolectric.buildActivity(SendStatus.class).setup().get();
        shadowOf(form).clickMenuItem(R.id.action_term_condition);
        assertEquals(TermCondition.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        shadowOf(form).clickMenuItem(R.id.action_my_status);
        assertEquals(MyUpdatedStatus.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        EditUpdatedStatus edit = Robolectric.buildActivity(EditUpdatedStatus.class, MyStatusTest.editIntent("English")).setup().get();
        shadowOf(edit).clickMenuItem(R.id.action_term_condition);
        assertEquals(TermCondition.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        TermCondition terms = Robolectric.buildActivity(TermCondition.class).setup().get();
        android.view.ViewGroup content = (android.view.ViewGroup) terms.findViewById(android.R.id.content);
        // The terms text is the first child of the layout's first child.
        TextView text = (TextView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().contains("15 characters"));
    }
}

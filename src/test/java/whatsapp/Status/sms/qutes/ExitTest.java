/*
 * Robolectric test of the Exit screen. The screen loads the stored exit page with the app's
 * package appended, and pressing Back asks whether to rate the app. Each askToRate call rebuilds
 * the screen, so each button is tried on a fresh activity.
 */
package whatsapp.Status.sms.qutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private Exit exit;

    private AlertDialog askToRate() {
        // Stores the page base that MainActivity otherwise seeds from a resource; Exit appends the
        // package name, giving the URL asserted below.
        StatusPreferences.setExitPage(RuntimeEnvironment.getApplication(), "https://store.example/details?id=");
        exit = Robolectric.buildActivity(Exit.class).setup().get();
        exit.onBackPressed();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsItsPageAndAnswersTheRatingQuestion() {
        AlertDialog dialog = askToRate();
        assertEquals("https://store.example/details?id=whatsapp.Status.sms.qutes",
                shadowOf((android.webkit.WebView) exit.findViewById(R.id.webview)).getLastLoadedUrl());

        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        // The neutral button closes the question but keeps the screen open.
        assertFalse(exit.isFinishing());

        click(askToRate(), DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=whatsapp.Status.sms.qutes", market.getDataString());
        // The positive button starts the market intent and also leaves the screen running.
        assertFalse(exit.isFinishing());

        // With activity checking on, the market intent finds no handler, so Exit shows a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(askToRate(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        click(askToRate(), DialogInterface.BUTTON_NEGATIVE);
        // The negative button is the one that finishes the screen.
        assertTrue(exit.isFinishing());
    }
}

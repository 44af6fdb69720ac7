/*
 * Robolectric tests that drive the category tabs, the per-language status lists, the StatusShow
 * viewer and the favourites screen, with the device forced offline so that every screen must
 * answer from local data. The helpers chain screens the way a user does: list builds a list screen
 * for a category id, and viewer clicks a row and builds the activity that the click started. The
 * favourites test depends on state the viewer writes, since a heart toggled in one activity must
 * show up in a freshly built favourite screen.
 */
package whatsapp.Status.sms.qutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    @Before
    public void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes ConnectionChecker.isConnected return false before each test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the list screen of category catId of a language the way its category tab does. */
    private static <T extends Activity> T list(Class<T> screen, int catId) {
        // MSG POSITION is the extra a category tap puts on its intent, as the first test checks,
        // so this skips the tab.
        return Robolectric.buildActivity(screen, new Intent().putExtra("MSG POSITION", catId)).setup().get();
    }

    private static StatusShow viewer(Activity list, int row) {
        ListView rows = (ListView) list.findViewById(R.id.listView1);
        shadowOf(rows).performItemClick(row);
        // A performed click only records the started intent; the viewer is built from that intent
        // by hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(StatusShow.class, intent).setup().get();
    }

    private static String counter(StatusShow viewer) {
        return ((TextView) viewer.findViewById(R.id.counter)).getText().toString();
    }

    @Test
    public void eachCategoryTabOpensTheStatusesOfItsLanguage() {
        // Each row holds the tab position, its fragment class, the category name expected at row
        // 1, the list screen that tap opens, and the first status of that category.
        Object[][] tabs = {
                {1, EnglishCategoryFragment.class, "Friendship", StatusShowlistEnglish.class, "A friend is someone who knows all about you and stays anyway."},
                {2, HindiCategoryFragment.class, "ज़िंदगी", StatusShowlistHindi.class, "ज़िंदगी छोटी है, हर पल खुश रहो।"},
                {3, MarathiCategoriesFragment.class, "जीवन", StatusShowlistMarathi.class, "आयुष्य सुंदर आहे, हसत जगा."},
                {4, GujaratiCategoryFragment.class, "જીવન", StatusShowlistGujrati.class, "જીવન ટૂંકું છે, હસતા રહો."},
                {5, KannadaCategoriesFragment.class, "ಜೀವನ", StatusShowlistKannad.class, "ಜೀವನ ಸುಂದರ, ನಗುತ್ತಾ ಬದುಕಿ."},
                {6, BanglaCategoriesFragment.class, "জীবন", StatusShowlistBangali.class, "জীবন ছোট, হাসিমুখে বাঁচো।"},
        };
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Object[] tab : tabs) {
            main.pager.setCurrentItem((Integer) tab[0]);
            // Idling lets the pager attach the fragment for the new page before the fragment
            // manager is searched.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == tab[1]) {
                    fragment = f;
                }
            }
            ListView categories = (ListView) fragment.getView().findViewById(R.id.listView1);
            // Row 1 is asserted and tapped, and the intent carries 2, so category ids run one
            // ahead of row positions.
            assertEquals(tab[2], categories.getAdapter().getItem(1));
            shadowOf(categories).performItemClick(1);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tab[3]).getName(), intent.getComponent().getClassName());
            assertEquals(2, intent.getIntExtra("MSG POSITION", 0));

            Activity list = Robolectric.buildActivity((Class<? extends Activity>) tab[3], intent).setup().get();
            ListView statuses = (ListView) list.findViewById(R.id.listView1);
            assertEquals(tab[4], statuses.getAdapter().getItem(0));
        }
    }

    @Test
    public void viewerPagesCopiesAndShares() {
        StatusShow viewer = viewer(list(StatusShowlistEnglish.class, 1), 1);
        // Row 1 of the English list for category 1 opens the viewer on the second of three
        // statuses, shown as 2/3.
        assertEquals("2/3", counter(viewer));
        viewer.findViewById(R.id.next).performClick();
        assertEquals("3/3", counter(viewer));
        // Next hides on the last page and prev on the first.
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.next).getVisibility());
        viewer.findViewById(R.id.prev).performClick();
        viewer.findViewById(R.id.prev).performClick();
        assertEquals("1/3", counter(viewer));
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.prev).getVisibility());
        // button1 may land on any page, so twenty presses check only that the counter stays within
        // 1 to 3.
        for (int i = 0; i < 20; i++) {
            viewer.findViewById(R.id.button1).performClick();
            assertTrue(counter(viewer).matches("[123]/3"));
        }

        // Copy takes the current page's text, so moving to index 2 makes the copied text the third
        // status.
        viewer.pager.setCurrentItem(2);
        viewer.findViewById(R.id.copy).performClick();
        String third = "Silence is the best answer to people who talk too much.";
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(third, clipboard.getText().toString());
        assertEquals("Status Copied", ShadowToast.getTextOfLatestToast());

        // Share choice 0 adds a store link containing the app's package and choice 1 sends the
        // status alone; both go through a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        for (int choice = 0; choice < 2; choice++) {
            viewer.findViewById(R.id.btnshare).performClick();
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            Intent chooser = shadowOf(viewer).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text.contains(third));
            assertEquals(choice == 0, text.contains("details?id=whatsapp.Status.sms.qutes"));
        }
    }

    @Test
    public void heartTogglesTheFavouriteAndTheFavouritesListShowsIt() {
        // Hindi list, category 2, row 1: this is the status the favourites screen later lists
        // first.
        StatusShow viewer = viewer(list(StatusShowlistHindi.class, 2), 1);
        viewer.findViewById(R.id.fav).performClick();
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());

        // favpositionhe 1 selects Hindi, its index in MainActivity.FAVOURITE_LANGUAGES.
        Intent hindi = new Intent().putExtra("favpositionhe", 1);
        favourite favourites = Robolectric.buildActivity(favourite.class, hindi).setup().get();
        ListView rows = (ListView) favourites.findViewById(R.id.listView1);
        assertEquals("हर सुबह एक नई शुरुआत है।", rows.getAdapter().getItem(0));
        // goooo is the empty-list hint, hidden while at least one favourite exists.
        assertEquals(View.GONE, favourites.findViewById(R.id.goooo).getVisibility());
        StatusShow fromFavourites = viewer(favourites, 0);
        // A viewer opened from favourites hides the heart, so the removal is done from the
        // original viewer.
        assertEquals(View.GONE, fromFavourites.findViewById(R.id.fav).getVisibility());

        viewer.findViewById(R.id.fav).performClick();
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        // A freshly built screen rereads the favourites, now empty, so the hint shows its string
        // resource.
        favourites = Robolectric.buildActivity(favourite.class, hindi).setup().get();
        TextView hint = (TextView) favourites.findViewById(R.id.goooo);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(favourites.getString(R.string.you_can_add_your_favourite_status_here_from_next_activity), hint.getText().toString());
    }
}

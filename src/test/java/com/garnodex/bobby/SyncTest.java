/*
 * Drives the sync screen inside MainActivity. Each test opens settings, taps the sync preference
 * and signs in, then presses upload or download and checks the latest toast and the text of
 * subscriptions.json. SignIn supplies the signed-in account, and SyncStore lets a test store a
 * document directly, so the refusal case needs no upload button. The settings helpers come from
 * SettingsTest, and the row count comes from MainScreenTest.
 */
package com.garnodex.bobby;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garnodex.bobby.database.SubscriberDatabase;
import com.garnodex.bobby.view.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SignIn;
import standin.SyncStore;

import static com.garnodex.bobby.AddFromCatalogueTest.follow;
import static com.garnodex.bobby.AppFixture.*;
import static com.garnodex.bobby.SettingsTest.back;
import static com.garnodex.bobby.SettingsTest.openSettings;
import static com.garnodex.bobby.SettingsTest.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Before
    public void setUp() throws Exception {
        runBackgroundWorkInline();
        storeNetflixAndSpotify();
    }

    /**
     * The sync buttons are later looked up in this same MainActivity, so the sync screen is shown
     * inside it rather than as a new activity.
     */
    private static MainActivity openSync() {
        MainActivity main = openSettings();
        tap(main, main.getString(R.string.key_sync));
        return main;
    }

    private static void signIn(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
    }

    @Test
    public void uploadedSubscriptionsComeBackOnDownload() throws Exception {
        MainActivity main = openSync();
        signIn(main);
        assertEquals("Signed in as " + SignIn.getSignedInAccount(app()),
                ((TextView) main.findViewById(R.id.sync_subtitle)).getText().toString());
        main.findViewById(R.id.upload_button).performClick();
        // The uploaded text is kept and the subscribers cleared, so only a working download can
        // make the file equal to it again.
        String uploaded = readUserFile("subscriptions.json");
        new SubscriberDatabase().clearSubscribers(app());

        main.findViewById(R.id.download_button).performClick();

        assertEquals(main.getString(R.string.sync_download_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(uploaded, readUserFile("subscriptions.json"));
        // Back leaves the sync screen and navigating up leaves settings; the main screen that
        // follows must list two rows.
        back(main);
        main.onSupportNavigateUp();
        assertEquals(2, MainScreenTest.rowsOf(follow(main, MainActivity.class)).size());
    }

    @Test
    public void withNothingUploadedADownloadLeavesTheSubscriptionsAsTheyWere() throws Exception {
        // Read before signing in, so any change made by the download, however small, fails the
        // last assertion.
        String before = readUserFile("subscriptions.json");
        MainActivity main = openSync();
        signIn(main);

        main.findViewById(R.id.download_button).performClick();

        assertEquals(main.getString(R.string.sync_nothing_uploaded), ShadowToast.getTextOfLatestToast());
        assertEquals(before, readUserFile("subscriptions.json"));
    }

    @Test
    public void aStoredDocumentWithoutTheSubscriptionsIsRefused() throws Exception {
        String before = readUserFile("subscriptions.json");
        MainActivity main = openSync();
        signIn(main);
        // Stores a JSON document under the signed-in account that has a notes array but no
        // subscriptions, which the download must refuse.
        SyncStore.upload(app(), SignIn.getSignedInAccount(app()), "{\"notes\":[]}");

        main.findViewById(R.id.download_button).performClick();

        assertEquals(main.getString(R.string.sync_download_refused), ShadowToast.getTextOfLatestToast());
        assertEquals(before, readUserFile("subscriptions.json"));
    }
}

/*
 * Tests that the splash screen fetches a provider list and exchange rates from a local
 * DocumentServer, stores them, and that later screens use them. serve registers two documents
 * under fixed paths and points the app at the server through the bobby.api.base system property.
 * tearDown clears that property and stops the server so no test leaks its address into the next.
 * Each test runs splash and then checks the user files and the amounts on the main screen.
 */
package com.garnodex.bobby;

import com.garnodex.bobby.view.activities.AddSubscriptionActivity;
import com.garnodex.bobby.view.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.DocumentServer;

import static android.os.Looper.getMainLooper;
import static com.garnodex.bobby.AppFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineRefreshTest {

    /**
     * Request paths under the base address that the server answers with the provider and rate
     * documents.
     */
    private static final String PROVIDERS = "/svg/providers.json";
    private static final String RATES = "/api/latest";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DocumentServer server;

    @Before
    public void setUp() throws Exception {
        runBackgroundWorkInline();
        // PREFS_FIRST_APP_USE is set to true and USD is preferred, so amounts stored in EUR show
        // converted.
        prefs().edit().putBoolean("PREFS_FIRST_APP_USE", true).putString("PREFS_DEFAULD_CURRENCY", "USD $").apply();
    }

    @After
    public void tearDown() {
        System.clearProperty("bobby.api.base");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Writes UTF-8 text into a new file in the per-test temporary folder that JUnit deletes after
     * each test.
     */
    private File document(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void serve(File providers, File rates) throws Exception {
        Map<String, File> documents = new HashMap<>();
        documents.put(PROVIDERS, providers);
        documents.put(RATES, rates);
        // Builds the server from the two path-to-file entries, then publishes server.base() as the
        // property the app reads.
        server = new DocumentServer(0, documents);
        System.setProperty("bobby.api.base", server.base());
    }

    private static void splash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Gives the main looper one second of simulated time so the splash's delayed work and the
        // refresh run before the test checks results.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String bundled(int raw) throws Exception {
        // Reads a raw resource bundled with the app, so served documents can match or extend what
        // ships with it.
        return com.garnodex.bobby.helper.ReadWriteHelper.getJsonRaw(app(), raw);
    }

    @Test
    public void aNewerProviderListAndNewerRatesAreStoredAndUsedFromTheNextLoad() throws Exception {
        // Inserts a "Gym Club" entry right after the first "[" of the bundled list, so a newer
        // list differs from the bundled one by one provider.
        String providers = bundled(R.raw.providers).replaceFirst("\\[", "[{\"id\":\"gym_club\",\"name\":\"Gym Club\","
                + "\"imageURL\":\"https://www.assets.example/svg/gym_club.svg\",\"featured\":false,\"color\":\"FF8800\"},");
        // With EUR as base and USD at 2.0, the 12 EUR Netflix bill must show as $24.00 once the
        // new rates are used.
        serve(document("providers.json", providers),
                document("rates.json", "{\"base\":\"EUR\",\"date\":\"2026-12-12\",\"rates\":{\"USD\":2.0}}"));
        storeSubscriptions(subscription(1, "netflix", "Netflix", "12", "EUR", daysFromToday(3), "1,2"));

        splash();

        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        idle();
        // The new provider appears in tab 1 of the catalogue, which shows the stored list replaced
        // the bundled one.
        assertTrue(AddFromCatalogueTest.names(AddFromCatalogueTest.tab(add, 1)).contains("Gym Club"));
        assertEquals("Average expenses | This Month | $24.00", MainScreenTest.box(startMain()));
    }

    @Test
    public void anUnreachableAddressWritesNothingAndTheBundledFilesStayInUse() throws Exception {
        // Port 1 on localhost is used as an address where no server answers, so the fetches fail.
        System.setProperty("bobby.api.base", "http://localhost:1");
        storeSubscriptions(subscription(1, "netflix", "Netflix", "12", "EUR", daysFromToday(3), "1,2"));

        splash();

        assertFalse(userFile("providers.json").exists() || userFile("currencies.json").exists());
        // With no fetched rates, 12 EUR at the bundled rate of 1.08 gives $12.96.
        assertEquals("Average expenses | This Month | $12.96", MainScreenTest.box(startMain()));
    }

    @Test
    public void anUnchangedDocumentIsNotRewritten() throws Exception {
        String providers = bundled(R.raw.providers);
        writeUserFile("providers.json", providers);
        // An old timestamp is set so any rewrite of the file would show as a changed lastModified.
        userFile("providers.json").setLastModified(1000L);
        serve(document("providers.json", providers), document("rates.json", bundled(R.raw.currencies)));

        splash();

        assertEquals(1000L, userFile("providers.json").lastModified());
        // The rates file had no user copy yet, so it must be written even though the providers
        // file is not rewritten.
        assertTrue(userFile("currencies.json").exists());
    }
}

/*
 * Starts a local update server with a published build, opens MainActivity, and puts a matching
 * update offer into the view model's state before each test. Skipping must store the version in
 * preferences and remove the offer. Downloading goes through the activity's retry handler and must
 * end in an install intent that points at the downloaded APK through the app's content provider.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import de.mellevex.litdrop.MainActivity;

import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {
    private static final byte[] APK = "a newer build".getBytes();
    private UpdateServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ScreenViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, closed in tearDown, so each test sees only the build published
        // here.
        server = UpdateServer.start();
        server.publish("2.4.0", 32, APK);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        viewModel = activity.getAppViewModel();
        // What the dialog shows for the published build.
        UpdateInfo update = new UpdateInfo("2.4.0", 32, "litdrop-2.4.0-32.apk", APK.length,
                HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(APK)),
                "https://update-host.example/api/litdrop-update/releases/2.4.0/32/android.apk");
        // Read, copy with only the update changed, and compare-and-set. This repeats if the state
        // changed in between, so nothing written meanwhile is lost.
        Object value;
        while (!viewModel.state.compareAndSet(value = viewModel.state.getValue(), ScreenState.copy((ScreenState) value,
                false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false,
                false, update, false, null, 917503))) {
        }
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void skipStoresTheVersionAndHidesTheDialog() {
        new ScreenAction(0, viewModel, ScreenViewModel.class, "skipUpdate", "skipUpdate()V", 0, 17).get();
        assertEquals("2.4.0", viewModel.prefs.preferences.getString("ignored_update", null));
        assertNull(((ScreenState) viewModel.state.getValue()).availableUpdate);
    }

    @Test
    public void downloadThenStartsTheInstallerWithTheProviderLink() throws Exception {
        // Install requests are allowed in the package manager shadow before the download is
        // started.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        new ScreenAction(0, activity, MainActivity.class, "onRetry", "onRetry()V", 0, 24).get();
        Intent intent = null;
        // Up to 200 rounds of 50 ms, about ten seconds. Each round idles the main looper so the
        // download's result can reach the activity; intent stays null if nothing was started.
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("content://de.mellevex.litdrop.files/updates/litdrop-2.4.0-32.apk"), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }
}

/*
 * Runs ScreenViewModel's update check and download against one local update server shared by the
 * whole class, which each test resets by withdrawing its build. Checks are made by building an
 * UpdateCheckJob with a mode. The tests use 2 where a manual check reports its result and 1 for
 * the check limited by the stored last-check time. Downloads are started on the view model and
 * awaited by polling its state.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.function.Predicate;

import kotlin.Unit;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static final byte[] APK = "a newer build".getBytes();
    private static UpdateServer server;
    private ScreenViewModel viewModel;

    @BeforeClass
    public static void startServer() throws Exception {
        server = UpdateServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        // Removes a build that an earlier test published, so each test starts with nothing newer
        // on offer.
        server.withdraw();
        viewModel = new ScreenViewModel(RuntimeEnvironment.getApplication());
        // The automatic check of the start stores its time first; the tests begin after that.
        for (int i = 0; i < 200 && viewModel.prefs.preferences.getLong("last_update_check", 0) == 0; i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown() {
        viewModel.onCleared();
    }

    /**
     * Returns the first state that matches; after about ten seconds it fails with an
     * AssertionError.
     */
    private ScreenState await(Predicate<ScreenState> condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ScreenState state = (ScreenState) viewModel.state.getValue();
            if (condition.test(state)) {
                return state;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("state not reached");
    }

    private void runCheck(int mode) {
        new UpdateCheckJob(viewModel, null, mode).t(Unit.INSTANCE);
    }

    @Test
    public void manualCheckWithoutNewerBuildSaysSo() {
        // Set beforehand so the test can see the check reset it to false.
        viewModel.updateCheckRunning.setValue(Boolean.TRUE);
        runCheck(2);
        ScreenState state = (ScreenState) viewModel.state.getValue();
        assertEquals("Du bist auf dem neuesten Stand.", state.transientError);
        assertNull(state.availableUpdate);
        assertEquals(Boolean.FALSE, viewModel.updateCheckRunning.getValue());
    }

    @Test
    public void newerBuildIsNotOfferedWhileTheFileNamePatternIsHidden() throws Exception {
        server.publish("2.4.0", 32, APK);
        runCheck(2);
        ScreenState state = (ScreenState) viewModel.state.getValue();
        // The manifest is not accepted, so there is no update to offer.
        assertEquals("Du bist auf dem neuesten Stand.", state.transientError);
        assertNull(state.availableUpdate);
    }

    @Test
    public void automaticCheckRunsAtMostOnceADay() {
        SharedPreferences prefs = viewModel.prefs.preferences;
        // An hour ago is within a day, so the automatic check leaves the stored time as it is. A
        // full day ago lets it run and store a later time.
        long hourAgo = System.currentTimeMillis() - 3_600_000L;
        prefs.edit().putLong("last_update_check", hourAgo).commit();
        runCheck(1);
        assertEquals(hourAgo, prefs.getLong("last_update_check", 0));
        long dayAgo = System.currentTimeMillis() - 86_400_000L;
        prefs.edit().putLong("last_update_check", dayAgo).commit();
        runCheck(1);
        assertTrue(prefs.getLong("last_update_check", 0) > dayAgo);
    }

    @Test
    public void downloadKeepsTheCheckedApkAndRefusesADamagedOne() throws Exception {
        server.publish("2.4.0", 32, APK);
        UpdateInfo update = new UpdateInfo("2.4.0", 32, "litdrop-2.4.0-32.apk", APK.length,
                HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(APK)),
                "https://update-host.example/api/litdrop-update/releases/2.4.0/32/android.apk");
        offer(update);
        viewModel.startUpdateDownload();
        // Waits for the downloading flag to fall. The APK must then be in the cache's updates
        // folder with exactly the served bytes, and its path is offered for install.
        ScreenState state = await(s -> !s.downloading);
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "updates/litdrop-2.4.0-32.apk");
        assertEquals(apk.getPath(), state.installPath);
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));

        byte[] damaged = APK.clone();
        // Flipping one bit keeps the length but changes the SHA-256. The download is refused,
        // leaves no install path and empties the updates folder.
        damaged[0] ^= 1;
        server.serveApk(damaged);
        offer(update);
        viewModel.startUpdateDownload();
        state = await(s -> !s.downloading);
        assertNull(state.installPath);
        assertEquals("Das Update konnte nicht geladen werden: "
                + "Update hat die Größen- oder SHA-256-Prüfung nicht bestanden.", state.transientError);
        assertEquals(0, apk.getParentFile().listFiles().length);
    }

    /**
     * Copies the current state with only the offer changed, retrying the compare-and-set until no
     * other write came in between.
     */
    private void offer(UpdateInfo update) {
        Object value;
        while (!viewModel.state.compareAndSet(value = viewModel.state.getValue(), ScreenState.copy((ScreenState) value,
                false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false,
                false, update, false, null, 376831))) {
        }
    }
}

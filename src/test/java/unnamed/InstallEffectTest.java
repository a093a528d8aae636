/*
 * Pushes a ScreenState with an available update and an installPath into the activity's view model,
 * idles the main looper so the activity's effect reacts, then reads the started intent and the
 * state. A file outside the cache's updates folder starts nothing: installPath is cleared and the
 * update is kept. A file inside it starts an ACTION_VIEW intent with a content URI and the APK
 * MIME type, and both fields are cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import de.mellevex.litdrop.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen's main-thread effect hands a downloaded APK (installPath) to the system installer. */
@RunWith(RobolectricTestRunner.class)
public class InstallEffectTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ScreenViewModel viewModel = activity.getAppViewModel();

    private ScreenState pending(String installPath) {
        UpdateInfo update = new UpdateInfo("2.4.0", 32, "litdrop-2.4.0-32.apk", 3, "00", "https://update-host.example/a.apk");
        Object value;
        // The compareAndSet loop rereads and retries whenever another writer changed the state
        // between the read and the set, so no concurrent update is overwritten.
        while (!viewModel.state.compareAndSet(value = viewModel.state.getValue(), ScreenState.copy((ScreenState) value,
                false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false,
                false, update, false, installPath, 393215))) {
        }
        // Idling runs the activity's effect before the state is read back.
        shadowOf(Looper.getMainLooper()).idle();
        return (ScreenState) viewModel.state.getValue();
    }

    @Test
    public void downloadedApkStartsTheInstallerOnlyFromTheUpdatesCache() throws Exception {
        File outside = new File(activity.getCacheDir(), "other.apk");
        Files.write(outside.toPath(), new byte[]{1, 2, 3});
        ScreenState state = pending(outside.getPath());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(state.installPath);
        assertNotNull(state.availableUpdate);

        File apk = new File(activity.getCacheDir(), "updates/litdrop-2.4.0-32.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        state = pending(apk.getPath());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The file under cache/updates is handed over as a content URI under the updates path, not
        // as a raw file path.
        assertEquals(Uri.parse("content://de.mellevex.litdrop.files/updates/litdrop-2.4.0-32.apk"), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertNull(state.installPath);
        assertNull(state.availableUpdate);
    }
}

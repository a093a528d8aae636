/*
 * Drives the camera screen end to end: the test grants camera and microphone permissions, builds
 * MainActivity and takes its view model so it can set the screen state straight to the camera.
 * Each capture starts from openCamera, which replaces the whole state and polls until the shutter
 * view exists. A click or a key then triggers the capture, and the test polls until the state
 * reaches the review screen. waitFor is the shared synchronisation step: it alternates idling the
 * main looper with short sleeps, so results that background capture work posts back get processed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.KeyEvent;

import de.mellevex.litdrop.MainActivity;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Camera screen to review: a photo by the shutter button and by a volume key, a video started and stopped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureFlowTest {
    private MainActivity activity;
    private ScreenViewModel viewModel;

    private ScreenState state() {
        return (ScreenState) viewModel.state.getValue();
    }

    /**
     * Polls at most 300 times with 20 ms sleeps, about six seconds in all; the final assert puts
     * the screen and transient error in its message, so a timeout shows where the flow stopped.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("state " + state().screen + ", error " + state().transientError, condition.getAsBoolean());
    }

    private void openCamera() throws InterruptedException {
        // The state is replaced rather than copied, so every capture starts from the same camera
        // screen with an active pairing and no capture or error left from the previous round.
        viewModel.state.setValue(new ScreenState(false, null, new PairingInput("", ""), null, new ActivePairing("Anna", "Ben", "p1"),
                CameraScreen.INSTANCE, Collections.emptyList(), null, Collections.emptyMap(), null, Collections.emptyList(), false, false,
                false, null, false, false, null, false, null));
        waitFor(() -> activity.findViewById(android.R.id.content).findViewWithTag("camera.shutter") != null);
    }

    private void click(String tag) {
        activity.findViewById(android.R.id.content).findViewWithTag(tag).performClick();
    }

    @Test
    public void photosByButtonAndVolumeKeyAndAVideoLandOnReview() throws Exception {
        // Permissions are granted before the activity is built, so the camera screen never meets a
        // missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        viewModel = activity.getAppViewModel();

        openCamera();
        click("camera.shutter");
        waitFor(() -> state().screen == ReviewScreen.INSTANCE);
        assertEquals(MediaKind.PHOTO, state().capture.kind);
        assertTrue(state().capture.file.length() > 0);

        openCamera();
        // The volume key goes straight to onKeyDown and must take a photo exactly as the shutter
        // does.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        waitFor(() -> state().screen == ReviewScreen.INSTANCE);
        assertEquals(MediaKind.PHOTO, state().capture.kind);

        openCamera();
        // The mode control switches to video; idling lets the screen apply the new mode before the
        // first shutter click starts recording.
        click("camera.mode");
        shadowOf(Looper.getMainLooper()).idle();
        click("camera.shutter");
        // The pause gives the recording time to run before the second shutter click stops it; the
        // player check below needs at least two frames.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        click("camera.shutter");
        waitFor(() -> state().screen == ReviewScreen.INSTANCE);
        assertEquals(MediaKind.VIDEO, state().capture.kind);
        // The player view is polled for on its own because it can appear later than the state
        // change to the review screen.
        waitFor(() -> activity.findViewById(android.R.id.content).findViewWithTag("review.video") instanceof VideoPlayerView);
        VideoPlayerView player = activity.findViewById(android.R.id.content).findViewWithTag("review.video");
        assertTrue(player.isPlaying() && player.getFrameCount() >= 2);
    }
}

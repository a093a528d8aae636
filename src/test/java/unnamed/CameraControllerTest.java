/*
 * Drives CameraController against a 480×640 PreviewView in Robolectric, covering photos,
 * mirroring, zoom limits, tap-to-focus with a timed cancel, lens switching and release. It also
 * covers video recording gated by the audio permission, playback of the recorded file, and the
 * camera-permission step of PhotoTaskContinuation. Callbacks arrive asynchronously, so tests
 * either poll with waitFor, which idles the main looper between sleeps, or block on a future.
 * Every error callback appends to errors, which the tests drain from the front.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraControllerTest {
    private Application app;
    private PreviewView preview;
    private CameraController controller;
    /**
     * Shared sink for all error callbacks. Assertions take entries with remove(0), so each later
     * check sees only new messages; the video test ends by asserting the list is empty.
     */
    private final List<Object> errors = new ArrayList<>();
    private final ErrorCallback onError = message -> errors.add(message);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        preview = new PreviewView(app);
        // Gives the preview its 480×640 size. The photo size checks and the focus bounds check (x
        // = 481 is outside) depend on it.
        preview.layout(0, 0, 480, 640);
        controller = new CameraController(app, new CameraLifecycleOwner() {
        }, preview);
    }

    /**
     * Polls up to 300 times, 20 ms apart, so roughly 6 s plus looper work. Each round idles the
     * main looper so posted callbacks can run. On timeout it fails with the collected errors in
     * the message.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out, errors " + errors, condition.getAsBoolean());
    }

    private void start(CaptureMode mode, boolean front) throws InterruptedException {
        // A one-element array lets the callback lambda set the flag, since lambdas can capture
        // only effectively final locals.
        boolean[] ready = {false};
        controller.startCamera(mode, front, () -> ready[0] = true, onError);
        waitFor(() -> ready[0]);
    }

    private Bitmap takePicture(boolean mirror) throws Exception {
        CompletableFuture<File> photo = new CompletableFuture<>();
        // If the controller reports through onError instead, the future never completes, and get()
        // fails with a TimeoutException after 10 s.
        controller.takePicture(mirror, file -> photo.complete((File) file), onError);
        File file = photo.get(10, TimeUnit.SECONDS);
        byte[] jpeg = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void takesMirroredAndPlainPhotosZoomsAndFocusesWithAutoCancel() throws Exception {
        start(CaptureMode.PHOTO, false);
        // With front = false the lens reads 1; the restart with front = true below reads 0.
        assertEquals(1, controller.camera.lensFacing);
        assertEquals(1, controller.camera.session.sessionTemplate);
        Bitmap plain = takePicture(false);
        Bitmap mirrored = takePicture(true);
        assertEquals(480, plain.getWidth());
        assertEquals(640, plain.getHeight());
        // The bright block sits left of centre; mirrored, it sits right of centre.
        assertTrue(brightness(plain.getPixel(150, 320)) > 200);
        // Mirroring flips x across the width: 480 - 1 - 150 = 329. The bright pixel at x = 150
        // therefore moves to about 330, where the next line finds it.
        assertTrue(brightness(mirrored.getPixel(150, 320)) < 150);
        assertTrue(brightness(mirrored.getPixel(330, 320)) > 200);

        // Scaling by 2 from the starting zoom of 1 gives 2. Scaling again by 100 ends at 8, so the
        // zoom is held to an upper limit.
        controller.scaleZoom(2f, onError);
        // The zoom value is asserted only after the main looper has run its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, controller.camera.zoom, 0f);
        controller.scaleZoom(100f, onError);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8f, controller.camera.zoom, 0f);

        List<Object> focus = new ArrayList<>();
        // Focus at (240, 160) in the 480×640 preview gives focusY = 160 / 640 = 0.25.
        controller.startFocusAndMetering(240f, 160f, focus::add, onError::invoke);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, focus.get(0));
        assertEquals(1, controller.camera.afMode.value);
        assertEquals(0.25f, controller.camera.focusY, 0.001f);
        // Advances the looper clock by 3 s so the delayed cancel runs; afMode then reads 4 instead
        // of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(4, controller.camera.afMode.value);
        // x = 481 lies past the 480-pixel width. No looper idle is needed, because this error is
        // reported during the call itself.
        controller.startFocusAndMetering(481f, 10f, focus::add, onError::invoke);
        assertEquals("Fokus konnte nicht angefordert werden: Fokuspunkt liegt außerhalb der Kameravorschau.", errors.get(0));

        // Restarting on the front lens also resets the zoom from 8 back to 1.
        start(CaptureMode.PHOTO, true);
        assertEquals(0, controller.camera.lensFacing);
        assertEquals(1f, controller.camera.zoom, 0f);
        controller.release();
        assertEquals(null, controller.camera);
    }

    @Test
    public void recordsAndStopsAVideoOneAtATimeWithAudioPermission() throws Exception {
        start(CaptureMode.VIDEO, false);
        // In VIDEO mode a photo request is refused.
        takePictureRefused();
        RecordingCallback onRecordingError = message -> errors.add(message);
        // Without RECORD_AUDIO the start fails at once with a message, before any recording
        // begins.
        controller.startRecording(() -> {
        }, file -> null, onRecordingError);
        assertEquals("Die Videoaufnahme konnte nicht gestartet werden: Mikrofonberechtigung fehlt.", errors.remove(0));

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        boolean[] started = {false};
        List<File> finished = new ArrayList<>();
        controller.startRecording(() -> started[0] = true, file -> finished.add((File) file), onRecordingError);
        waitFor(() -> started[0]);
        // A second start while one recording runs is refused, and the running recording is left
        // alone.
        controller.startRecording(() -> {
        }, file -> null, onRecordingError);
        assertEquals("Die Videoaufnahme konnte nicht gestartet werden: Es läuft bereits eine Videoaufnahme.", errors.remove(0));
        // Lets the recording run for 350 ms of wall time before it is stopped.
        Thread.sleep(350);
        // Returns Unit when a recording was stopped. Once the recording is finished and cleared, a
        // further stop gives a FailureResult (checked below).
        assertEquals(Unit.INSTANCE, controller.stopRecording());
        waitFor(() -> !finished.isEmpty());
        assertEquals(null, controller.recording);
        // Reads the file header in the order Recording writes it: magic string, FPS, two skipped
        // ints, a boolean, a long and an int.
        try (DataInputStream in = new DataInputStream(new FileInputStream(finished.get(0)))) {
            assertEquals(Recording.MAGIC, in.readUTF());
            assertEquals(Recording.FPS, in.readInt());
            in.readInt();
            in.readInt();
            assertTrue(in.readBoolean());
            assertTrue(in.readLong() > 0);
            assertTrue(in.readInt() >= 2);
        }
        assertTrue(controller.stopRecording() instanceof FailureResult);
        assertTrue(errors.isEmpty());

        VideoPlayerView player = new VideoPlayerView(app);
        player.setSource(finished.get(0));
        boolean[] ended = {false};
        player.setOnEnded(() -> ended[0] = true);
        player.play();
        // Advances looper time by 5 s so playback runs to its end and stops on the last frame,
        // index frameCount - 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ended[0]);
        assertEquals(player.getFrameCount() - 1, player.getCurrentFrame());
    }

    @Test
    public void cameraPermissionIsRequestedOnlyWhileMissingAndAFailureBecomesAMessage() {
        List<String> asked = new ArrayList<>();
        StateCell granted = new StateCell(Boolean.FALSE);
        StateCell error = new StateCell(null);
        // invokeSuspend runs the continuation body directly. While granted is false it requests
        // CAMERA through the requester; the cast picks the PermissionRequester interface for
        // asked::add.
        new PhotoTaskContinuation((PermissionRequester) asked::add, granted, error, null, 0).invokeSuspend(Unit.INSTANCE);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), asked);
        granted.setValue(Boolean.TRUE);
        // Once granted is true, no further request is made and asked keeps its single entry.
        new PhotoTaskContinuation((PermissionRequester) asked::add, granted, error, null, 0).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, asked.size());
        granted.setValue(Boolean.FALSE);
        // The requester's exception is caught and turned into a message in the error cell, with
        // its text appended after the prefix.
        PermissionRequester broken = permission -> {
            throw new IllegalStateException("kein Launcher");
        };
        new PhotoTaskContinuation(broken, granted, error, null, 0).invokeSuspend(Unit.INSTANCE);
        assertEquals("Kameraberechtigung konnte nicht angefordert werden: kein Launcher", error.getValue());
    }

    private void takePictureRefused() {
        controller.takePicture(false, file -> null, onError);
        // Checks only that some error arrived, and removes it so the later index-0 checks start
        // from an empty list.
        assertNotNull(errors.remove(0));
    }

    /**
     * Averages the red, green and blue bytes of an ARGB pixel, ignoring alpha, giving 0–255. The
     * thresholds of 200 and 150 separate the bright block from its surroundings.
     */
    private static int brightness(int color) {
        return (((color >> 16) & 0xFF) + ((color >> 8) & 0xFF) + (color & 0xFF)) / 3;
    }
}

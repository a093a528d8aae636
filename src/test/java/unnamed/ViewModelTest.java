/*
 * Drives ScreenViewModel the way its screens do, through action and callback references, against a
 * local drop backend that is started and stopped around each test. Results are read from the
 * ScreenState. Background work is awaited by idling the main looper and polling. A partner device
 * with its own preference files and key pair joins pairings, encrypts drops for this model's
 * public key, and decrypts what the model sends, so both ends of the encryption are covered. Every
 * model made here is cleared after its test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import de.mellevex.litdrop.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.DropBackendServer;

/** The view model through the screens' references, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelTest {
    /**
     * Filled by model() so stop can clear every model, even after a failed assertion.
     */
    private final List<ScreenViewModel> models = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Installed before any model or partner store creates a device key pair.
        AndroidKeyStoreProvider.install();
        DropBackendServer.start();
    }

    @After
    public void stop() {
        for (ScreenViewModel model : models) {
            model.onCleared();
        }
        // Stops the backend only after all models are cleared.
        DropBackendServer.stop();
    }

    private ScreenViewModel model() {
        ScreenViewModel model = new ScreenViewModel(RuntimeEnvironment.getApplication());
        models.add(model);
        return model;
    }

    private static ScreenState state(ScreenViewModel vm) {
        return (ScreenState) vm.state.getValue();
    }

    /** A FunctionRef0 of ScreenContent: the no-argument callback with that case number. */
    private static Object action(ScreenViewModel vm, int id) {
        return new ScreenAction(0, vm, ScreenViewModel.class, "action", "action()V", 0, id).get();
    }

    /** A FunctionRef1 of ScreenContent: the one-argument callback with that kind. */
    private static void callback(ScreenViewModel vm, int kind, Object argument) {
        new ReferenceCallback(1, vm, ScreenViewModel.class, "callback", "callback(Ljava/lang/Object;)V", 0, kind).invoke(argument);
    }

    /**
     * Like a plain poll, but each round idles the main looper so posted results land before the
     * check. The failure message names the screen and the transient error.
     */
    private static ScreenState await(ScreenViewModel vm, Predicate<ScreenState> done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.test(state(vm))) {
                return state(vm);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("state not reached: " + state(vm).screen + " " + state(vm).transientError);
    }

    private static void pair(ScreenViewModel vm, String name, String code) {
        // Name through callback kind 4, code through kind 9, then the submit action.
        callback(vm, 4, name);
        callback(vm, 9, code);
        action(vm, 16);
    }

    /** A second phone: joins with the code through its own client and key. */
    private static PairingResult join(String code) throws Exception {
        DropApiClient client = new DropApiClient(RuntimeEnvironment.getApplication().getString(R.string.cloudflare_worker_url), 3);
        // The partner's own preference files give it a key pair different from the model's. Later
        // tests open this device again and get the same pair back.
        SecureMediaStore keys = new SecureMediaStore(SecureMediaStoreTest.device("_partner"));
        String key = Base64.encodeToString(keys.getOrCreateDeviceKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        return client.joinPairing("Ben", code, key);
    }

    /** Anna pairs with Ben by the code; returns Ben's pairing. */
    private static PairingResult paired(ScreenViewModel vm, String code) throws Exception {
        pair(vm, "Anna", code);
        // The partner joins only once the model holds a session. checkPairing then picks up the
        // join.
        await(vm, st -> vm.session != null);
        PairingResult partner = join(code);
        vm.checkPairing(true, null);
        return partner;
    }

    @Test
    public void pairingInputIsCheckedBeforeJoining() {
        ScreenViewModel vm = model();
        action(vm, 16);
        assertEquals("Bitte gib deinen Namen ein.", state(vm).pairingMessage);
        // 31 letters with blanks around them are still 31 after trimming, one over the limit of
        // 30.
        callback(vm, 4, "  " + "x".repeat(31) + "  ");
        action(vm, 16);
        assertEquals("Der Name darf h\u00f6chstens 30 Zeichen enthalten.", state(vm).pairingMessage);
        callback(vm, 4, "  Anna  ");
        action(vm, 16);
        assertEquals("Bitte gib euren gemeinsamen Code ein.", state(vm).pairingMessage);
        callback(vm, 9, "ab-12 cd\u00df");
        // Upper-casing turns ß into SS; the dash and the space are dropped, giving AB12CDSS.
        assertEquals("AB12CDSS", state(vm).pairingInput.code);
        callback(vm, 9, "abcdefghij0123456789");
        // Twenty characters are cut to the first sixteen.
        assertEquals("ABCDEFGHIJ012345", state(vm).pairingInput.code);
        assertSame(PairingScreen.INSTANCE, state(vm).screen);
    }

    @Test
    public void aRejectedCodeReturnsToThePairingScreen() throws Exception {
        ScreenViewModel vm = model();
        pair(vm, "Anna", "A1");
        ScreenState s = await(vm, st -> st.pairingMessage != null || st.transientError != null);
        if (vm.debugPairingEnabled) {
            assertEquals("Backend nicht erreichbar. Die lokale Vorschau bleibt verf\u00fcgbar.", s.transientError);
        } else {
            assertTrue(s.pairingMessage, s.pairingMessage.startsWith("Kopplung fehlgeschlagen: "));
            assertSame(PairingScreen.INSTANCE, s.screen);
            assertSame(Disconnected.INSTANCE, s.pairing);
        }
        // Whichever branch ran, no session was stored.
        assertNull(vm.sessionStore.load());
    }

    @Test
    public void twoPhonesPairRestoreAndUnpair() throws Exception {
        ScreenViewModel vm = model();
        // The name is stored trimmed, and the partner joins with LIT42, the code's normalised
        // form.
        pair(vm, " Anna ", "lit-42");
        ScreenState waiting = await(vm, st -> st.pairing instanceof PendingPairing && vm.session != null);
        assertSame(WaitingScreen.INSTANCE, waiting.screen);
        assertEquals("Anna", ((PendingPairing) waiting.pairing).name);

        assertEquals(PairingResult.PAIRED, join("LIT42").status);
        // Right after this call the state is already the timeline with the partner's name, with no
        // waiting.
        vm.checkPairing(true, null);
        ScreenState paired = state(vm);
        assertSame(TimelineScreen.INSTANCE, paired.screen);
        assertEquals("Ben", ((ActivePairing) paired.pairing).partner);

        // A second model on the same application starts from the stored session and comes up
        // paired on the timeline.
        ScreenViewModel restarted = model();
        await(restarted, st -> st.pairing instanceof ActivePairing && st.screen == TimelineScreen.INSTANCE);

        action(restarted, 12);
        ScreenState unpaired = await(restarted, st -> st.screen == PairingScreen.INSTANCE);
        assertSame(Disconnected.INSTANCE, unpaired.pairing);
        // Unpairing from the restored model also removes the stored session.
        assertNull(restarted.sessionStore.load());
    }

    @Test
    public void aDropOpensOnceThenReplaysOnceThenIsRefused() throws Exception {
        ScreenViewModel vm = model();
        PairingResult partner = paired(vm, "DROP1");
        assertTrue(state(vm).pairing instanceof ActivePairing);

        // The partner sends a photo, encrypted for this phone's key.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3, 4, 5});
        SecureMediaStore partnerKeys = new SecureMediaStore(SecureMediaStoreTest.device("_partner"));
        String ownKey = Base64.encodeToString(vm.deviceKeys.getOrCreateDeviceKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        // Sealed by the partner's key pair for the model's public key, and uploaded under the
        // partner's token.
        vm.api.uploadDrop(partner.authToken, MediaKind.PHOTO, partnerKeys.encryptMedia(photo, ownKey));
        // The fresh drop is first in the list and still unseen.
        vm.refreshDrops(true, null);
        DropItem drop = (DropItem) state(vm).drops.get(0);
        assertSame(DropUnseen.INSTANCE, drop.status);

        callback(vm, 12, drop);
        // Waits until loading ends and the media map holds the drop. The decrypted file must equal
        // the five plain bytes, and this first open is not a replay.
        ScreenState viewing = await(vm, st -> !st.mediaLoading && st.mediaById.containsKey(drop.id));
        assertSame(ViewerScreen.INSTANCE, viewing.screen);
        File shown = ((MediaItem) viewing.mediaById.get(drop.id)).file;
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, Files.readAllBytes(shown.toPath()));
        assertFalse(viewing.replay);

        action(vm, 8);
        // Closing the first view deletes the decrypted file, and the refreshed drop is in its
        // retry window.
        assertFalse(shown.exists());
        vm.refreshDrops(true, null);
        DropItem seen = (DropItem) state(vm).drops.get(0);
        assertTrue(seen.status instanceof DropRetryWindow);

        callback(vm, 12, seen);
        // The second open is flagged as a replay. After it is closed the drop counts as viewed,
        // and a third open is refused while the screen stays on the timeline.
        assertTrue(await(vm, st -> !st.mediaLoading && st.mediaById.containsKey(drop.id)).replay);
        action(vm, 8);
        vm.refreshDrops(true, null);
        DropItem used = (DropItem) state(vm).drops.get(0);
        assertTrue(used.status instanceof DropViewed);

        callback(vm, 12, used);
        assertEquals("Der Drop kann nicht ge\u00f6ffnet werden: Dieser Drop wurde bereits angesehen.", state(vm).transientError);
        assertSame(TimelineScreen.INSTANCE, state(vm).screen);
    }

    @Test
    public void aReplayAfterItsWindowIsRefused() {
        ScreenViewModel vm = model();
        Instant past = Instant.now().minusSeconds(60);
        // Both instants given to the retry window lie in the past, the later one a minute ago, so
        // opening is refused.
        DropItem drop = new DropItem("d1", "Ben", MediaKind.PHOTO, past, Direction.INCOMING, new DropRetryWindow(past.minusSeconds(600), past));
        List drops = new ArrayList();
        drops.add(drop);
        // Sets the state directly, without the backend: an active pairing, the timeline, and this
        // single drop.
        vm.state.setValue(ScreenState.copy(state(vm), false, null, null, null, new ActivePairing("Anna", "Ben", "p1"),
                TimelineScreen.INSTANCE, drops, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048463));
        callback(vm, 12, drop);
        assertEquals("Der Drop kann nicht ge\u00f6ffnet werden: Das Wiederholungsfenster ist abgelaufen.", state(vm).transientError);
        assertSame(TimelineScreen.INSTANCE, state(vm).screen);
    }

    @Test
    public void aCaptureIsSentToThePartner() throws Exception {
        ScreenViewModel vm = model();
        PairingResult partner = paired(vm, "SEND1");
        File photo = File.createTempFile("capture", ".jpg");
        Files.write(photo.toPath(), new byte[] {9, 8, 7});
        callback(vm, 5, new MediaItem(photo, MediaKind.PHOTO, new ArrayList(), PhotoFilter.ORIGINAL));
        // Handing over a capture moves to the review screen, from which the send action runs.
        assertSame(ReviewScreen.INSTANCE, state(vm).screen);

        action(vm, 7);
        ScreenState sent = await(vm, st -> !st.sending);
        assertNull(sent.transientError);
        assertSame(TimelineScreen.INSTANCE, sent.screen);
        // A sent capture's file is deleted, and the partner lists the drop as incoming.
        assertFalse(photo.exists());
        List received = vm.api.listDrops(partner.authToken);
        assertEquals(1, received.size());
        assertSame(Direction.INCOMING, ((DropItem) received.get(0)).direction);

        // With the backend stopped, sending fails. The error carries the send prefix, the review
        // screen stays, and the capture file is kept for another try.
        DropBackendServer.stop();
        File second = File.createTempFile("capture", ".jpg");
        callback(vm, 5, new MediaItem(second, MediaKind.PHOTO, new ArrayList(), PhotoFilter.ORIGINAL));
        action(vm, 7);
        ScreenState failed = await(vm, st -> !st.sending);
        assertTrue(failed.transientError, failed.transientError.startsWith("Der Drop konnte nicht gesendet werden: "));
        assertSame(ReviewScreen.INSTANCE, failed.screen);
        assertTrue(second.exists());
    }

    /** A recording of grey frames in the camera stand-in's format, with its header's frame size. */
    private static File recording(int width, int height) throws Exception {
        // The frames are always 120 by 160 grey JPEGs at quality 95. Only the header's width and
        // height follow the arguments, so a 0 by 0 header can still carry valid frames.
        Bitmap grey = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        grey.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Recording.Video video = new Recording.Video();
        video.width = width;
        video.height = height;
        for (int i = 0; i < 3; i++) {
            video.times.add(i * 100L);
            video.frames.add(jpeg.toByteArray());
        }
        File file = File.createTempFile("capture", ".mp4");
        video.write(file);
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoReachesThePartnerWithItsTextBarOnEveryFrame() throws Exception {
        ScreenViewModel vm = model();
        PairingResult partner = paired(vm, "VIDEO1");
        List bars = new ArrayList();
        bars.add(new TextBarItem("1", "Hallo", 0.5f, 0.5f));
        callback(vm, 5, new MediaItem(recording(120, 160), MediaKind.VIDEO, bars, PhotoFilter.ORIGINAL));
        action(vm, 7);
        assertNull(await(vm, st -> !st.sending).transientError);

        DropItem drop = (DropItem) vm.api.listDrops(partner.authToken).get(0);
        assertSame(MediaKind.VIDEO, drop.kind);
        File received = File.createTempFile("received", ".mp4");
        String ownKey = Base64.encodeToString(vm.deviceKeys.getOrCreateDeviceKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        // The partner decrypts with the model's public key, undoing the seal the model made for
        // it.
        new SecureMediaStore(SecureMediaStoreTest.device("_partner")).decryptDropToFile(vm.api.downloadDrop(partner.authToken, drop.id).bytes, ownKey, received);
        Recording.Video video = Recording.Video.read(received);
        assertEquals(3, video.frames.size());
        for (byte[] jpeg : video.frames) {
            Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // the bar darkens the middle band; the top stays grey
            assertTrue(Color.red(frame.getPixel(2, 80)) < 90);
            assertTrue(Math.abs(Color.red(frame.getPixel(2, 4)) - Color.red(Color.GRAY)) < 8);
        }

        // a frame size the overlay cannot be made for ends in the send error
        callback(vm, 5, new MediaItem(recording(0, 0), MediaKind.VIDEO, bars, PhotoFilter.ORIGINAL));
        action(vm, 7);
        assertEquals("Der Drop konnte nicht gesendet werden: Das Video konnte nicht vorbereitet werden.",
                await(vm, st -> !st.sending).transientError);
    }

    @Test
    public void aPreviewDropFollowsTheReplayRuleLocally() throws Exception {
        ScreenViewModel vm = model();
        File media = File.createTempFile("local", ".jpg");
        // A local drop whose media is already in the map, so opening it needs no backend.
        DropItem drop = new DropItem("debug-1", "Testperson", MediaKind.PHOTO, Instant.now(), Direction.INCOMING, DropUnseen.INSTANCE);
        List drops = new ArrayList();
        drops.add(drop);
        java.util.Map byId = new java.util.HashMap();
        byId.put(drop.id, new MediaItem(media, MediaKind.PHOTO, new ArrayList(), PhotoFilter.ORIGINAL));
        vm.state.setValue(ScreenState.copy(state(vm), false, null, null, null, new ActivePairing("Anna", "Testperson", "debug-x"),
                TimelineScreen.INSTANCE, drops, null, byId, null, null, false, false, false, null, false, false, null, false, null, 1048207));

        callback(vm, 12, drop);
        assertEquals(drop.id, state(vm).viewedId);
        action(vm, 8);
        DropItem seen = (DropItem) state(vm).drops.get(0);
        assertTrue(seen.status instanceof DropRetryWindow);
        // Unlike a backend drop, the local media file survives the first close.
        assertTrue(media.exists());

        callback(vm, 12, seen);
        assertTrue(state(vm).replay);
        action(vm, 8);
        assertTrue(((DropItem) state(vm).drops.get(0)).status instanceof DropViewed);

        // A day and one second ahead (86401 s), the viewed drop is dropped from the list.
        vm.markPending(Instant.now().plusSeconds(86401));
        assertTrue(state(vm).drops.isEmpty());
    }

    @Test
    public void settingsAreStoredAndTheLockCoversTheScreens() {
        ScreenViewModel vm = model();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("litdrop_preferences", 0);
        // Turning the lock on writes app_lock_enabled to the preference file and sets both the
        // screen state and the settings state.
        callback(vm, 11, true);
        assertTrue(prefs.getBoolean("app_lock_enabled", false));
        assertTrue(state(vm).appLockEnabled);
        assertTrue(((AppSettings) vm.settings.state.getValue()).lockEnabled);

        vm.lock();
        assertTrue(state(vm).blocking);
        // showUnlockError only fills blockingInfo; blocking stays set until unlock.
        vm.showUnlockError("abgebrochen");
        assertEquals("abgebrochen", state(vm).blockingInfo);
        vm.unlock();
        assertFalse(state(vm).blocking);

        vm.setPushEnabled(true);
        assertTrue(prefs.getBoolean("push_enabled", false));
        assertTrue(state(vm).pushEnabled);
        vm.setNotificationsEnabled(false);
        // Push and notifications share the push_enabled key, so turning notifications off clears
        // the flag push just set.
        assertFalse(prefs.getBoolean("push_enabled", true));
        assertFalse(((AppSettings) vm.settings.state.getValue()).notificationsEnabled);
    }
}

/*
 * Exercises DropApiClient against a local DropBackendServer that is started before and stopped
 * after each test, at the URL from the string resource plus a trailing slash. Two SecureMediaStore
 * instances act as separate devices whose public keys are exchanged through pairing and then used
 * to encrypt and decrypt a drop. The tests cover pairing by code, the life of one drop from upload
 * to refusal, and how refusals reach the caller. A refusal arrives as an IOException whose own
 * message is the client's generic text while the innermost cause holds the server's text, which
 * serverMessage digs out.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.DropBackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DropApiClientTest {
    private DropApiClient api;
    private SecureMediaStore aliceKeys;
    private SecureMediaStore bobKeys;

    /**
     * Installed once for the class, before startBackend builds any SecureMediaStore.
     */
    @BeforeClass
    public static void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Before
    public void startBackend() throws Exception {
        DropBackendServer.start();
        api = new DropApiClient(RuntimeEnvironment.getApplication().getString(R.string.cloudflare_worker_url) + "/", 3);
        aliceKeys = new SecureMediaStore(SecureMediaStoreTest.device("_alice"));
        bobKeys = new SecureMediaStore(SecureMediaStoreTest.device("_bob"));
    }

    @After
    public void stopBackend() {
        DropBackendServer.stop();
    }

    /** The server's own message, the innermost cause of the client's IOException. */
    private static String serverMessage(IOException e) {
        // Follows getCause until it is null and returns that last message; for an exception caused
        // by a second one, the second one's message is returned.
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause.getMessage();
    }

    @Test
    public void twoDevicesPairByCodeAndTheFirstWaits() throws Exception {
        String aliceKey = SecureMediaStoreTest.publicKey(aliceKeys);
        String bobKey = SecureMediaStoreTest.publicKey(bobKeys);
        // The first device to use a new code is WAITING with a token and no partner; that token is
        // what it later polls status with.
        PairingResult alice = (PairingResult) api.pair("Alice", "SUN42", aliceKey, null);
        assertEquals("WAITING", alice.status);
        assertNotNull(alice.authToken);
        assertNull(alice.partner());
        assertEquals("WAITING", api.getPairingStatus(alice.authToken).status);

        // A second device joining the same code is paired at once under the same pairId and
        // receives the first device's name and public key.
        PairingResult bob = api.joinPairing("Bob", "SUN42", bobKey);
        assertEquals(PairingResult.PAIRED, bob.status);
        assertEquals(alice.pairId, bob.pairId);
        assertEquals("Alice", bob.partner().name);
        assertEquals(aliceKey, bob.partner().publicKey);

        // Once paired, a status poll carries no token, so the first device must keep the one it
        // got when it started waiting.
        PairingResult aliceNow = api.getPairingStatus(alice.authToken);
        assertEquals(PairingResult.PAIRED, aliceNow.status);
        assertNull(aliceNow.authToken);
        assertEquals(bobKey, aliceNow.partner().publicKey);

        // Another code makes another pairing.
        assertEquals("WAITING", api.joinPairing("Carol", "MOON7", aliceKey).status);
        // A token sent as JSON null is no token.
        assertNull(DropApiClient.parsePairing(new JSONObject(
                "{\"pairId\":\"p\",\"deviceId\":\"d\",\"status\":\"WAITING\",\"devices\":[],\"authToken\":null}")).authToken);
    }

    @Test
    public void aDropIsSeenOnceThenReplayedOnceThenRefused() throws Exception {
        String aliceKey = SecureMediaStoreTest.publicKey(aliceKeys);
        String bobKey = SecureMediaStoreTest.publicKey(bobKeys);
        String alice = api.joinPairing("Alice", "SUN42", aliceKey).authToken;
        String bob = api.joinPairing("Bob", "SUN42", bobKey).authToken;

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "send.jpg");
        byte[] plain = "jpeg bytes".getBytes("UTF-8");
        Files.write(photo.toPath(), plain);
        // The photo is encrypted for the recipient's public key; the recipient decrypts below with
        // the sender's public key.
        String id = api.uploadDrop(alice, MediaKind.PHOTO, aliceKeys.encryptMedia(photo, bobKey));

        DropItem sent = (DropItem) api.listDrops(alice).get(0);
        assertEquals(Direction.OUTGOING, sent.direction);
        List drops = api.listDrops(bob);
        assertEquals(1, drops.size());
        DropItem drop = (DropItem) drops.get(0);
        assertEquals(id, drop.id);
        assertEquals("Alice", drop.senderName);
        assertEquals(MediaKind.PHOTO, drop.kind);
        assertEquals(Direction.INCOMING, drop.direction);
        assertSame(DropUnseen.INSTANCE, drop.status);
        // DropIds.unopened picks the ids of unseen drops from the list, here the single upload.
        assertEquals(List.of(id), DropIds.unopened(drops));

        DropContent content = api.downloadDrop(bob, id);
        assertEquals(MediaKind.PHOTO, content.kind);
        File shown = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shown.jpg");
        bobKeys.decryptDropToFile(content.bytes, aliceKey, shown);
        assertArrayEquals(plain, Files.readAllBytes(shown.toPath()));

        // The first download moves the drop into a retry window ending 10 minutes after viewedAt.
        DropRetryWindow window = (DropRetryWindow) ((DropItem) api.listDrops(bob).get(0)).status;
        assertEquals(Duration.ofMinutes(10), Duration.between(window.viewedAt, window.deadline));

        // The second download uses up the replay: the status becomes viewed, keeps the first
        // viewedAt and expires 24 hours after it.
        api.downloadDrop(bob, id);
        DropViewed viewed = (DropViewed) ((DropItem) api.listDrops(bob).get(0)).status;
        assertEquals(window.viewedAt, viewed.viewedAt);
        assertEquals(Duration.ofHours(24), Duration.between(viewed.viewedAt, viewed.expiresAt));
        // A third download is refused, and the client wraps the server's reason in its own
        // message.
        try {
            api.downloadDrop(bob, id);
            fail();
        } catch (IOException e) {
            assertEquals("Drop konnte nicht heruntergeladen werden.", e.getMessage());
            assertEquals("Dieser Drop wurde bereits angesehen.", serverMessage(e));
        }
    }

    @Test
    public void refusalsCarryTheServersMessage() throws Exception {
        String aliceKey = SecureMediaStoreTest.publicKey(aliceKeys);
        try {
            // A two-letter code is refused; only the start of the server's message is checked.
            api.joinPairing("Alice", "ab", aliceKey);
            fail();
        } catch (IOException e) {
            assertEquals("Kopplungsanfrage ist fehlgeschlagen.", e.getMessage());
            assertTrue(serverMessage(e).startsWith("Der Code muss"));
        }
        String alice = api.joinPairing("Alice", "SUN42", aliceKey).authToken;
        try {
            // An upload before any partner has joined is refused, so the payload bytes need not be
            // a real encrypted file.
            api.uploadDrop(alice, MediaKind.VIDEO, new byte[] {1, 2, 3});
            fail();
        } catch (IOException e) {
            assertEquals("Es ist noch kein Partner gekoppelt.", serverMessage(e));
        }
        String bob = api.joinPairing("Bob", "SUN42", SecureMediaStoreTest.publicKey(bobKeys)).authToken;
        api.registerPushToken(bob, "push-1");
        // The token registered above is removed through the generic sender; the test only requires
        // that the call does not throw.
        DropApiClient.sendWithDefaults(api, "DELETE", "/v1/devices/push-token", bob, null, 56);

        // Unpairing ends the pairing for both devices.
        api.unpair(alice);
        try {
            // After the first device unpairs, the second device's own calls are refused as well.
            api.listDrops(bob);
            fail();
        } catch (IOException e) {
            assertEquals("Dieses Gerät ist nicht (mehr) gekoppelt.", serverMessage(e));
        }
    }
}

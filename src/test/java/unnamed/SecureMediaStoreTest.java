/*
 * Checks SecureMediaStore with several devices in one process, each with its own preference files
 * and therefore its own key pair. One device encrypts a file for another device's Base64 public
 * key. The test checks the sealed layout, that the partner opens it, and that a wrong key, a
 * flipped byte or a missing file gives no output. Last, it removes the key store provider to show
 * that no pair is handed out without it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.security.Security;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureMediaStoreTest {
    @BeforeClass
    public static void installKeyStore() {
        // Must be registered before any store creates or unwraps a device key pair.
        AndroidKeyStoreProvider.install();
    }

    /** A second phone in this process: the app with its own preference files. */
    static Application device(String suffix) {
        // The returned Application hands out a wrapper as its application context. That wrapper
        // adds the suffix to every preference file name and passes all other calls to the real
        // application.
        Application app = RuntimeEnvironment.getApplication();
        Context own = new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return app.getSharedPreferences(name + suffix, mode);
            }
        };
        return new Application() {
            @Override
            public Context getApplicationContext() {
                return own;
            }
        };
    }

    static String publicKey(SecureMediaStore store) {
        // NO_WRAP keeps the encoding on one line, so equal keys give equal strings.
        return Base64.encodeToString(store.getOrCreateDeviceKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
    }

    @Test
    public void partnerDecryptsWhatTheSenderEncryptedAndATamperedDropLeavesNoFile() throws Exception {
        SecureMediaStore alice = new SecureMediaStore(device("_alice"));
        SecureMediaStore bob = new SecureMediaStore(device("_bob"));
        String aliceKey = publicKey(alice);
        String bobKey = publicKey(bob);
        assertNotEquals(aliceKey, bobKey);
        // The key pair is kept wrapped by the key store: a new store on the same preferences has it.
        assertEquals(aliceKey, publicKey(new SecureMediaStore(device("_alice"))));

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "photo.jpg");
        byte[] plain = "a photo worth one look".getBytes("UTF-8");
        Files.write(photo.toPath(), plain);

        byte[] sealed = alice.encryptMedia(photo, bobKey);
        assertNotNull(sealed);
        // Four header bytes, twelve more bytes, ciphertext as long as the plain text, and sixteen
        // trailing bytes. For the 22-byte text this is 4 + 12 + 22 + 16 = 54.
        assertEquals(4 + 12 + plain.length + 16, sealed.length);
        assertEquals("LTD1", new String(sealed, 0, 4, "US-ASCII"));

        File opened = new File(dir, "opened.jpg");
        bob.decryptDropToFile(sealed, aliceKey, opened);
        assertArrayEquals(plain, Files.readAllBytes(opened.toPath()));

        // A third device's key derives another key: nothing is written.
        SecureMediaStore eve = new SecureMediaStore(device("_eve"));
        File wrongKey = new File(dir, "wrong-key.jpg");
        eve.decryptDropToFile(sealed, aliceKey, wrongKey);
        assertFalse(wrongKey.exists());

        byte[] tampered = sealed.clone();
        // Index 54 - 20 = 34 lies in the ciphertext (bytes 16 to 37), so the length stays valid.
        // The file written beforehand must also disappear, so a failed open removes an existing
        // target.
        tampered[tampered.length - 20] ^= 1;
        File broken = new File(dir, "broken.jpg");
        Files.write(broken.toPath(), new byte[] {1});
        bob.decryptDropToFile(tampered, aliceKey, broken);
        assertFalse(broken.exists());

        assertNull(alice.encryptMedia(new File(dir, "missing.jpg"), bobKey));

        // Without the key store a new pair cannot be kept wrapped, so none is handed out.
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
        try {
            assertNull(new SecureMediaStore(device("_nokeystore")).getOrCreateDeviceKeyPair());
        } finally {
            AndroidKeyStoreProvider.install();
        }
    }
}

/*
 * Encrypts media files for a partner and decrypts received drops with AES-GCM. The key comes from
 * ECDH between this device's P-256 key pair and the partner's Base64 X.509 public key, followed by
 * an HKDF-SHA256 step. The device pair is generated once and serialized as JSON. It is then sealed
 * with an AES-GCM key held in the Android Keystore and stored in private SharedPreferences, and
 * later calls unwrap and rebuild it. Public entry points log failures and return null, or delete
 * the output, instead of throwing, so callers must check results.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class SecureMediaStore {
    private static final String KEY_PREFERENCES = "litdrop_secure_media";
    private static final String DEVICE_KEY_MATERIAL = "ecdh_key_material";
    private static final String WRAPPING_KEY_ALIAS = "litdrop_media_wrapping_v1";
    /**
     * Every media payload starts with these four bytes, and decryption rejects input whose prefix
     * differs.
     */
    public static final byte[] MAGIC_HEADER = new byte[] { 'L', 'T', 'D', '1' };
    /**
     * GCM nonce length in bytes, written right after the magic header.
     */
    private static final int IV_SIZE = 12;
    /**
     * Tag length in bits; TAG_LENGTH / Byte.SIZE gives the 16 tag bytes that GCM appends to each
     * ciphertext.
     */
    private static final int TAG_LENGTH = 128;
    /**
     * Bound as AAD on both sides, and its digest is the HKDF info, so changing these bytes breaks
     * both tag checks and key derivation for existing payloads.
     */
    public static final byte[] ASSOCIATED_DATA = "LitDrop-media-v1"
            .getBytes(StandardCharsets.UTF_8);
    public static final byte[] ASSOCIATED_DATA_DIGEST;

    static {
        try {
            // SHA-256 is a required MessageDigest on every Java platform, so this catch is not
            // expected to run.
            ASSOCIATED_DATA_DIGEST = MessageDigest.getInstance("SHA-256").digest(ASSOCIATED_DATA);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Holds only the wrapped device key material under DEVICE_KEY_MATERIAL.
     */
    public final SharedPreferences prefs;

    public SecureMediaStore(Application app) {
        this.prefs = app.getApplicationContext().getSharedPreferences(
                KEY_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Returns null instead of throwing on any failure, including a missing file or an unparsable
     * partner key.
     */
    public byte[] encryptMedia(File source, String publicKeyMaterial) {
        try {
            return encryptMediaOrThrow(source, publicKeyMaterial);
        } catch (Exception e) {
            ErrorLog.error("Medium konnte nicht Ende-zu-Ende verschlüsselt werden.", e);
            return null;
        }
    }

    private byte[] encryptMediaOrThrow(File source, String publicKeyMaterial) throws Exception {
        // isFile is false both for missing paths and for directories.
        if (!source.isFile()) {
            throw new IllegalArgumentException("Mediendatei ist nicht verfügbar.");
        }

        byte[] iv = new byte[IV_SIZE];
        // The derived key for a given partner is the same on every call, so a fresh random nonce
        // is drawn per payload.
        new SecureRandom().nextBytes(iv);

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // deriveSharedKey returns null on failure, which makes init throw; the wrapper then turns
        // that into a null result.
        cipher.init(
                Cipher.ENCRYPT_MODE,
                deriveSharedKey(parsePublicKey(publicKeyMaterial)),
                new GCMParameterSpec(TAG_LENGTH, iv)
        );
        cipher.updateAAD(ASSOCIATED_DATA);

        // Layout: magic header, IV, then ciphertext with GCM tag
        byte[] header = new byte[MAGIC_HEADER.length + iv.length];
        System.arraycopy(MAGIC_HEADER, 0, header, 0, MAGIC_HEADER.length);
        System.arraycopy(iv, 0, header, MAGIC_HEADER.length, iv.length);
        // The whole file is read into memory, so its size is bounded by the heap.
        byte[] plaintext = Files.readAllBytes(source.toPath());
        // doFinal appends the 16-byte tag; for example, a 1000-byte file gives 1016 bytes here and
        // a 1032-byte payload.
        byte[] ciphertext = cipher.doFinal(plaintext);

        byte[] payload = new byte[header.length + ciphertext.length];
        System.arraycopy(header, 0, payload, 0, header.length);
        System.arraycopy(ciphertext, 0, payload, header.length, ciphertext.length);
        return payload;
    }

    /**
     * Errors are logged, not thrown, so the caller can only detect failure by checking whether
     * destination exists.
     */
    public void decryptDropToFile(byte[] encrypted, String publicKeyMaterial, File destination) {
        try {
            decryptDropToFileOrThrow(encrypted, publicKeyMaterial, destination);
        } catch (Exception e) {
            // Removes any partially written or previously existing file, so a failed decryption
            // leaves no output behind.
            destination.delete();
            ErrorLog.error("Drop konnte nicht entschlüsselt werden.", e);
        }
    }

    private void decryptDropToFileOrThrow(byte[] encrypted, String publicKeyMaterial,
            File destination) throws Exception {
        // The threshold is 4 + 12 + 16 = 32 bytes; input must be longer, so at least one
        // ciphertext byte follows the header and IV.
        if (encrypted.length <= MAGIC_HEADER.length + IV_SIZE + TAG_LENGTH / Byte.SIZE) {
            throw new IllegalArgumentException("Verschlüsselter Drop ist zu kurz.");
        }
        if (!Arrays.equals(Arrays.copyOfRange(encrypted, 0, MAGIC_HEADER.length), MAGIC_HEADER)) {
            throw new IllegalArgumentException("Unbekanntes Drop-Format.");
        }
        int ivOffset = MAGIC_HEADER.length;
        byte[] iv = Arrays.copyOfRange(encrypted, ivOffset, ivOffset + IV_SIZE);
        // This slice still ends with the tag, which doFinal verifies.
        byte[] ciphertext = Arrays.copyOfRange(encrypted, ivOffset + IV_SIZE, encrypted.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(
                Cipher.DECRYPT_MODE,
                deriveSharedKey(parsePublicKey(publicKeyMaterial)),
                new GCMParameterSpec(TAG_LENGTH, iv)
        );
        cipher.updateAAD(ASSOCIATED_DATA);
        // Throws on a tag mismatch, wrong key or different AAD before any byte reaches the file.
        byte[] plaintext = cipher.doFinal(ciphertext);

        try (FileOutputStream output = new FileOutputStream(destination)) {
            output.write(plaintext);
            // Forces the written bytes to storage before returning.
            output.getFD().sync();
        } finally {
            // Clears the decrypted buffer even when opening or writing the file fails.
            Arrays.fill(plaintext, (byte) 0);
        }
    }

    /**
     * Runs ECDH with the device private key, then one HKDF extract and one expand block to produce
     * a 32-byte AES-256 key; returns null on any failure.
     */
    public SecretKeySpec deriveSharedKey(PublicKey remotePublicKey) {
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            // A null key pair from getOrCreateDeviceKeyPair throws here and is caught below.
            agreement.init(getOrCreateDeviceKeyPair().getPrivate());
            agreement.doPhase(remotePublicKey, true);
            byte[] sharedSecret = agreement.generateSecret();
            try {
                // HKDF-SHA256 extract step with an all-zero salt
                Mac extract = Mac.getInstance("HmacSHA256");
                extract.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
                // HMAC-SHA256 output is 32 bytes, and it becomes the expand key.
                byte[] pseudoRandomKey = extract.doFinal(sharedSecret);

                // Single HKDF expand block, info = SHA-256 of the associated data
                Mac expand = Mac.getInstance("HmacSHA256");
                expand.init(new SecretKeySpec(pseudoRandomKey, "HmacSHA256"));
                // The expand input for the first block is the 32-byte info followed by counter
                // byte 1, 33 bytes in all; one block already yields the 32 bytes needed.
                byte[] input = ByteBuffer
                        .allocate(ASSOCIATED_DATA_DIGEST.length + 1)
                        .put(ASSOCIATED_DATA_DIGEST)
                        .put((byte) 1)
                        .array();
                byte[] keyMaterial = expand.doFinal(input);
                Arrays.fill(pseudoRandomKey, (byte) 0);
                return new SecretKeySpec(keyMaterial, 0, 32, "AES");
            } finally {
                Arrays.fill(sharedSecret, (byte) 0);
            }
        } catch (Exception e) {
            ErrorLog.error("Gemeinsamer Medienschlüssel konnte nicht abgeleitet werden.", e);
            return null;
        }
    }

    /**
     * The first successful call generates and persists the pair, and later calls rebuild it from
     * preferences; returns null on failure.
     */
    public KeyPair getOrCreateDeviceKeyPair() {
        try {
            String storedMaterial = prefs.getString(DEVICE_KEY_MATERIAL, null);
            if (storedMaterial != null) {
                // If unwrapping fails this is null, the String constructor throws, and the method
                // returns null without regenerating the stored pair.
                byte[] plaintext = decryptDeviceKey(storedMaterial);
                JSONObject stored = new JSONObject(new String(plaintext, StandardCharsets.UTF_8));
                KeyFactory factory = KeyFactory.getInstance("EC");
                PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(
                        Base64.decode(stored.getString("public"), Base64.NO_WRAP)));
                PrivateKey privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(
                        Base64.decode(stored.getString("private"), Base64.NO_WRAP)));
                return new KeyPair(publicKey, privateKey);
            }

            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            // ECDH agreement needs the partner key to be on the same curve.
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair keyPair = generator.generateKeyPair();
            String material = new JSONObject()
                    .put("public", Base64.encodeToString(
                            keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                    .put("private", Base64.encodeToString(
                            keyPair.getPrivate().getEncoded(), Base64.NO_WRAP))
                    .toString();
            byte[] plaintextMaterial = material.getBytes(StandardCharsets.UTF_8);
            String protectedMaterial = encryptDeviceKey(plaintextMaterial);

            // commit() writes synchronously. If protecting or storing fails, this throws rather than
            // return a pair that would be replaced on the next call, which would change every
            // derived key.
            if (protectedMaterial == null || !prefs.edit().putString(DEVICE_KEY_MATERIAL, protectedMaterial).commit()) {
                throw new IllegalStateException("Geräteschlüsselpaar konnte nicht gespeichert werden.");
            }
            return keyPair;
        } catch (Exception e) {
            ErrorLog.error("Geräteschlüsselpaar konnte nicht bereitgestellt werden.", e);
            return null;
        }
    }

    /**
     * Returns Base64 of the IV followed by ciphertext and tag, or null on failure.
     */
    private String encryptDeviceKey(byte[] plaintext) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the Keystore-backed cipher chooses one, which is read back with
            // getIV.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateWrappingKey());
            byte[] iv = cipher.getIV();
            byte[] ciphertext = cipher.doFinal(plaintext);
            byte[] combined = new byte[iv.length + ciphertext.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(ciphertext, 0, combined, iv.length, ciphertext.length);
            return Base64.encodeToString(combined, Base64.NO_WRAP);
        } catch (Exception e) {
            ErrorLog.error("Geräteschlüssel konnte nicht geschützt werden.", e);
            return null;
        }
    }

    /**
     * Reverses encryptDeviceKey by reading the first IV_SIZE bytes as the IV; returns null on any
     * failure.
     */
    public static byte[] decryptDeviceKey(String protectedMaterial) {
        try {
            byte[] combined = Base64.decode(protectedMaterial, Base64.NO_WRAP);
            // Needs more than 12 + 16 = 28 decoded bytes.
            if (combined.length <= IV_SIZE + TAG_LENGTH / Byte.SIZE) {
                throw new IllegalArgumentException("Gespeicherter Geräteschlüssel ist ungültig.");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    getOrCreateWrappingKey(),
                    new GCMParameterSpec(TAG_LENGTH, Arrays.copyOfRange(combined, 0, IV_SIZE))
            );
            return cipher.doFinal(Arrays.copyOfRange(combined, IV_SIZE, combined.length));
        } catch (Exception e) {
            ErrorLog.error("Geräteschlüssel konnte nicht entschlüsselt werden.", e);
            return null;
        }
    }

    public static SecretKey getOrCreateWrappingKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // getKey returns null when the alias is absent, so the code falls through to
            // generation.
            Key existing = keyStore.getKey(WRAPPING_KEY_ALIAS, null);
            if (existing instanceof SecretKey) {
                return (SecretKey) existing;
            }

            KeyGenerator generator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key is limited to GCM with no padding, matching the transformation used in
            // encryptDeviceKey and decryptDeviceKey; its material stays inside the Keystore.
            generator.init(new KeyGenParameterSpec.Builder(
                    WRAPPING_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            ErrorLog.error("Schlüsselverschlüsselung ist nicht verfügbar.", e);
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException rather than returning null, so the encrypt and decrypt paths
     * fail through their own catch blocks.
     */
    public static PublicKey parsePublicKey(String material) {
        try {
            return KeyFactory.getInstance("EC").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(material, Base64.NO_WRAP)));
        } catch (Exception e) {
            throw new IllegalArgumentException("Partnerschlüssel ist ungültig.", e);
        }
    }
}

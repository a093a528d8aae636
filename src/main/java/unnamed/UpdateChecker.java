/*
 * Checks a fixed HTTPS endpoint for an update manifest and downloads the announced APK with size
 * and SHA-256 verification. The constructor pins the manifest URL. fetchUpdate reads a bounded
 * JSON body, and parseManifest validates each field. validateDownloadUrl ties the download
 * location to a path built from version and build number. downloadUpdate checks that URL again,
 * clears the updates directory, streams into a temporary file while hashing, then moves the file
 * to a versioned name. Failures surface as IOException wrapping the cause, while some rejections
 * are logged and yield null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateChecker {

    /**
     * Accepts three dot-separated numbers without leading zeros plus an optional hyphen suffix:
     * 1.2.0 and 1.2.0-rc.1 match, while 01.2.0 and 1.2 do not.
     */
    public static final SafePattern SEMVER_PATTERN =
            new SafePattern("^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-[0-9A-Za-z.-]+)?$");

    public static final SafePattern
            FILENAME_PATTERN = new SafePattern();

    /**
     * Exactly 64 lowercase hexadecimal characters; parseManifest lowercases the value first, so
     * uppercase input still passes.
     */
    public static final SafePattern SHA256_PATTERN = new SafePattern("^[a-f0-9]{64}$");

    public final File baseDir;

    public final URL manifestUrl;

    /**
     * 64 KiB cap on the manifest body, checked against the declared length and again while
     * reading; the APK ceiling below is 500 MiB.
     */
    private static final int MAX_MANIFEST_BYTES = 64 * 1024;

    private static final int MAX_APK_BYTES = 500 * 1024 * 1024;

    private static final int CONNECT_TIMEOUT_MS = 15_000;

    private static final int READ_TIMEOUT_MS = 60_000;

    public UpdateChecker(File baseDir, String manifestUrl) {
        this.baseDir = baseDir;
        URL parsedUrl;
        try {
            // Any failure, whether a malformed string or a failed require, is rethrown as
            // IllegalArgumentException; only an HTTPS URL on the expected host with no explicit
            // port, the exact manifest path and no query or fragment is kept.
            final URL candidate = new URL(manifestUrl);
            require(
                    Intrinsics.areEqual(candidate.getProtocol(), "https") &&
                            Intrinsics.areEqual(candidate.getHost(), "update-host.example") &&
                            candidate.getPort() == -1);
            require(
                    Intrinsics.areEqual(candidate.getPath(), "/api/litdrop-update/manifest") &&
                            candidate.getQuery() == null && candidate.getRef() == null);
            parsedUrl = candidate;
        } catch (Exception error) {
            throw new IllegalArgumentException("Ungültige LitDrop-Manifest-URL.", error);
        }
        this.manifestUrl = parsedUrl;
    }

    public final UpdateInfo fetchUpdate(String installedVersion) throws IOException {
        HttpURLConnection connection = openConnection(manifestUrl, "application/json");
        try {
            final int responseCode = connection.getResponseCode();
            // 204 means no update is offered and returns null; any status other than 200 fails.
            if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                return null;
            }
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException(
                        "Updateprüfung antwortete mit HTTP " + responseCode + ".");
            }
            // getContentLengthLong is -1 when the length is unknown, so this only rejects a
            // declared oversize body; the read loop enforces the cap either way. Example: 65,000
            // bytes buffered plus a read of 8,192 gives 73,192, which is above 65,536 and aborts.
            if (connection.getContentLengthLong() > MAX_MANIFEST_BYTES) {
                throw new IOException("Updatemanifest ist zu groß.");
            }
            final byte[] body;
            try (InputStream stream = connection.getInputStream()) {
                final ByteArrayOutputStream output = new ByteArrayOutputStream();
                final byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) >= 0) {
                    if (output.size() + read > MAX_MANIFEST_BYTES) {
                        throw new IOException("Updatemanifest ist zu groß.");
                    }
                    output.write(buffer, 0, read);
                }
                body = output.toByteArray();
            }
            // The body is decoded as UTF-8; JSON errors and the IOExceptions thrown above are all
            // caught below and rewrapped with the cause attached. A result is returned only when
            // its build number exceeds 31 and its version string differs from installedVersion.
            final UpdateInfo manifest =
                    parseManifest(new JSONObject(new String(body, Charsets.UTF_8)));
            // parseManifest returns null for a manifest it does not accept: no update.
            return manifest != null && manifest.buildNumber > 31 &&
                    !manifest.version.equals(installedVersion) ? manifest : null;
        } catch (Exception error) {
            throw new IOException("Updateprüfung ist fehlgeschlagen.", error);
        } finally {
            connection.disconnect();
        }
    }

    public final File downloadUpdate(UpdateInfo updateInfo) throws IOException {
        // The URL is checked again here, so an UpdateInfo not made by parseManifest must still
        // point at the expected release path; this runs before the try, so its IOException is not
        // rewrapped.
        validateDownloadUrl(updateInfo.buildNumber, updateInfo.url, updateInfo.version);
        final File directory = new File(baseDir, "updates");
        if (!directory.exists() && !directory.mkdirs()) {
            Logger.error("Updateverzeichnis konnte nicht angelegt werden.");
            return null;
        }
        // Every plain file in the updates directory is deleted first, including earlier downloads
        // and leftover parts; a file that cannot be deleted makes the method log and return null.
        final File[] files = directory.listFiles();
        if (files != null) {
            for (final File file : files) {
                if (file.isFile() && !file.delete()) {
                    Logger.error("Veraltete Updatedatei konnte nicht entfernt werden.");
                    return null;
                }
            }
        }

        // Data goes to the part file first; the versioned target receives it only after the size
        // and hash checks pass. For example, version 1.2.0 and build 40 give a name ending in
        // -1.2.0-40.apk.
        final File temporaryFile = new File(directory, "litdrop-update.apk.part");
        final File targetFile = new File(
                directory, "litdrop-" + updateInfo.version + "-" + updateInfo.buildNumber + ".apk");
        HttpURLConnection connection = openConnection(
                new URL(updateInfo.url),
                "application/vnd.android.package-archive");
        try {
            final int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException(
                        "Updatedownload antwortete mit HTTP " + responseCode + ".");
            }
            // A declared length must match sizeBytes exactly; an unknown length of -1 passes here
            // and is checked by counting while reading.
            long contentLength = connection.getContentLengthLong();
            if (contentLength > MAX_APK_BYTES ||
                    (contentLength >= 0 && contentLength != updateInfo.sizeBytes)) {
                throw new IOException("Die angekündigte Updatedateigröße stimmt nicht.");
            }
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            long totalBytes = 0;
            try (InputStream input = connection.getInputStream(); final FileOutputStream output = new FileOutputStream(temporaryFile, false)) {
                final byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) >= 0) {
                    totalBytes += read;
                    // Counting before writing stops an oversized stream at the first buffer that
                    // crosses sizeBytes, so that buffer is never written to the file.
                    if (totalBytes > updateInfo.sizeBytes || totalBytes > MAX_APK_BYTES) {
                        throw new IOException(
                                "Updatedatei überschreitet die erwartete Größe.");
                    }
                    output.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                }
                output.getFD().sync();
            }
            // The digest bytes are joined with no separator through ByteFormatter and compared
            // with the lowercased manifest checksum; a short download fails the size comparison
            // even when no read crossed the limit.
            String actualSha256 = ByteArrays.joinToString(digest.digest(), "", new ByteFormatter(28), 30);
            if (totalBytes != updateInfo.sizeBytes ||
                    !actualSha256.equals(updateInfo.sha256)) {
                throw new IOException("Update hat die Größen- oder SHA-256-Prüfung nicht bestanden.");
            }
            // If the rename fails, the part file is copied to the target and must then be
            // deletable, otherwise the attempt fails.
            if (!temporaryFile.renameTo(targetFile)) {
                Files.copy(temporaryFile, targetFile);
                if (!temporaryFile.delete()) {
                    throw new IOException(
                            "Temporäre Updatedatei konnte nicht entfernt werden.");
                }
            }
            return targetFile;
        } catch (Exception error) {
            // Any failure, including the checks above, removes both the part file and the target
            // file before being rethrown as IOException with its cause.
            temporaryFile.delete();
            targetFile.delete();
            throw new IOException("Update konnte nicht sicher heruntergeladen werden.", error);
        } finally {
            connection.disconnect();
        }
    }

    public static HttpURLConnection openConnection(URL url, String accept) throws IOException {
        try {
            // Prepares a GET without connecting. Redirects are not followed, so a 3xx answer
            // reaches callers as a non-200 status and is rejected; caches are off, and Accept
            // names the expected media type.
            final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setRequestProperty("Accept", accept);
            return connection;
        } catch (Exception error) {
            throw new IOException("Updateverbindung konnte nicht vorbereitet werden.", error);
        }
    }

    public static UpdateInfo parseManifest(JSONObject manifest) throws IOException, JSONException {
        // Each rejection logs and returns null rather than throwing, while missing or mistyped
        // JSON fields throw JSONException from the getters.
        if (manifest.getInt("schemaVersion") != 1 ||
                !Intrinsics.areEqual(manifest.getString("product"), "LitDrop")) {
            Logger.error("Updatemanifest ist nicht mit LitDrop kompatibel.");
            return null;
        }
        final String version = manifest.getString("version");
        if (!SEMVER_PATTERN.pattern.matcher(version).matches()) {
            Logger.error("Updateversion ist ungültig.");
            return null;
        }
        final int buildNumber = manifest.getInt("buildNumber");
        if (buildNumber <= 0) {
            Logger.error("Update-Buildnummer ist ungültig.");
            return null;
        }
        final JSONObject apk = manifest.getJSONObject("apk");
        final String fileName = apk.getString("fileName");
        if (!FILENAME_PATTERN.pattern.matcher(fileName).matches()) {
            Logger.error("Update-Dateiname ist ungültig.");
            return null;
        }
        final long sizeBytes = apk.getLong("sizeBytes");
        // The size must lie between 1 byte and 500 MiB inclusive, the same ceiling as
        // MAX_APK_BYTES.
        if (sizeBytes <= 0 || sizeBytes > 500L * 1024L * 1024L) {
            Logger.error("Update-Dateigröße ist ungültig.");
            return null;
        }
        String sha256 = apk.getString("sha256").toLowerCase(Locale.ROOT);
        if (!SHA256_PATTERN.pattern.matcher(sha256).matches()) {
            Logger.error("Update-Prüfsumme ist ungültig.");
            return null;
        }
        final String url = apk.getString("url");
        // Unlike the checks above, a bad URL throws IOException rather than returning null.
        validateDownloadUrl(buildNumber, url, version);
        return new UpdateInfo(version, buildNumber, fileName, sizeBytes, sha256, url);
    }

    public static void validateDownloadUrl(int buildNumber, String url, String version)
            throws IOException {
        try {
            final URL parsedUrl = new URL(url);
            // Example: version 1.2.0 and build 40 require a path ending in
            // /releases/1.2.0/40/android.apk.
            final String expectedPath = "/api/litdrop-update/releases/" + version + "/" +
                    buildNumber + "/android.apk";
            require(
                    Intrinsics.areEqual(parsedUrl.getProtocol(), "https") &&
                            Intrinsics.areEqual(parsedUrl.getHost(), "update-host.example") &&
                            parsedUrl.getPort() == -1);
            // Besides the exact path, the URL must carry no query, fragment or user info; scheme,
            // host and default port are pinned as for the manifest URL.
            require(
                    Intrinsics.areEqual(parsedUrl.getPath(), expectedPath) &&
                            parsedUrl.getQuery() == null && parsedUrl.getRef() == null &&
                            parsedUrl.getUserInfo() == null);
        } catch (Exception error) {
            throw new IOException("Update-Download-URL ist ungültig.", error);
        }
    }

    /**
     * Throws IllegalArgumentException on false; every caller catches it and rethrows it with its
     * own message.
     */
    private static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}

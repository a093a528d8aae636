/*
 * Normalizes a MIME type string.
 */
package unnamed;

import java.util.Locale;

/** Media3's MimeTypes.normalizeMimeType. */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // Locale.ROOT makes the lowercasing independent of the device locale. For example,
        // "Audio/MP3" becomes "audio/mp3" here and "audio/mpeg" below.
        String lower = mimeType.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            // Any other type is returned lowercased but otherwise unchanged; a null input returns
            // null earlier.
            default:
                return lower;
        }
    }
}

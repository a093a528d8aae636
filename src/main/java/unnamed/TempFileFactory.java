/*
 * Creates and deletes temporary media files inside a "media" folder under the application's cache
 * directory, making the folder on demand before each file. Both ways creation can fail surface as
 * IllegalStateException, so callers handle no checked IOException. createFile is only a second
 * entry point to the same creation path.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** Temporary media files (captures, rendered photos, decrypted drops) in one cache directory. */
public final class TempFileFactory {
    public final File directory;

    public TempFileFactory(Context context) {
        this.directory = new File(context.getApplicationContext().getCacheDir(), "media");
    }

    public File createTempFile(String prefix, String suffix) {
        // mkdirs also returns false when the folder already exists, so the isDirectory check comes
        // first to avoid a false failure.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Der Medienordner konnte nicht angelegt werden.");
        }
        try {
            // File.createTempFile inserts a generated part between prefix and suffix, so repeated
            // calls give distinct names; a prefix shorter than three characters throws
            // IllegalArgumentException.
            return File.createTempFile(prefix, suffix, directory);
        } catch (IOException e) {
            throw new IllegalStateException("Die Mediendatei konnte nicht angelegt werden.", e);
        }
    }

    /** CameraController's name for createTempFile. */
    public File createFile(String prefix, String suffix) {
        return createTempFile(prefix, suffix);
    }

    public void deleteFile(File file) {
        if (file != null) {
            // The boolean result of delete is not checked, so a file that cannot be removed stays
            // without any signal; null is accepted and does nothing.
            file.delete();
        }
    }
}

/*
 * Copies a file with an 8 KiB buffer. Because overwrite is false, copyTo fails when the target
 * already exists.
 */
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** File helpers: copy is Kotlin's File.copyTo, refusing to overwrite. */
public final class Files {
    private Files() {
    }

    public static File copy(File source, File target) {
        return FilesKt.copyTo(source, target, false, 8192);
    }
}

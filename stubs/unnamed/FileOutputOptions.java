package unnamed;

import java.io.File;

/** Stand-in for CameraX's FileOutputOptions: the file a recording goes to. */
public final class FileOutputOptions {
    public final File file;

    public FileOutputOptions(File file) {
        this.file = file;
    }
}

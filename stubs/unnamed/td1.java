package unnamed;

import java.io.File;

/** Stand-in for CameraX's FileOutputOptions: the file a recording goes to. */
public final class td1 {
    public final File file;

    public td1(File file) {
        this.file = file;
    }
}

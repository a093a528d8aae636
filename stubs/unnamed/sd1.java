package unnamed;

import java.io.File;

/** Stand-in for two shrunk builders: CameraX's FileOutputOptions.Builder (sd1(file), x() builds) and Media3's LogSessionId holder (sd1(n), Y). */
public final class sd1 {
    public final File file;
    public Object Y;

    public sd1(File file) {
        this.file = file;
    }

    public sd1(int kind) {
        this.file = null;
    }

    public FileOutputOptions x() {
        return new FileOutputOptions(file);
    }
}

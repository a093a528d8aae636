package unnamed;

import java.io.File;

/** Stand-in for CameraX's ImageCapture.OutputFileOptions: a file and its metadata. */
public final class ts0 {
    public final File file;
    public final sx1 metadata;

    public ts0(int kind, File file, sx1 metadata) {
        this.file = file;
        this.metadata = metadata;
    }
}

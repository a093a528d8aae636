package unnamed;

import java.io.File;

/** Stand-in for CameraX's ImageCapture.OutputFileOptions: a file and its metadata. */
public final class OutputFileOptions {
    public final File file;
    public final ImageCaptureMetadata metadata;

    public OutputFileOptions(int kind, File file, ImageCaptureMetadata metadata) {
        this.file = file;
        this.metadata = metadata;
    }
}

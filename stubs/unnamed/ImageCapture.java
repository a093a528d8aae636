package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's ImageCapture use case: J takes a picture into the output file on the given executor through the camera stand-in's capture pipeline. */
public final class ImageCapture {
    public final OptionsBundle config;
    volatile Camera camera;

    public ImageCapture(OptionsBundle config) {
        this.config = config;
    }

    public void J(final OutputFileOptions options, Executor executor, final PictureListener listener) {
        final Camera bound = camera;
        if (bound == null) {
            // This stub throws here; CameraX reports an unbound use case to the callback's onError
            // instead.
            throw new IllegalStateException("Not bound to a valid Camera");
        }
        final int captureMode = (Integer) config.c(ImageCaptureConfig.Y, 1);
        executor.execute(() -> {
            try {
                bound.checkOpen();
                bound.pipeline.query(options.file, captureMode, 2, options.metadata.Y, null);
            } catch (Exception e) {
                listener.onError(e);
                return;
            }
            listener.onImageSaved();
        });
    }
}

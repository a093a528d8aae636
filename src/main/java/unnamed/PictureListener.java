package unnamed;

import java.io.File;

/** Result of one photo: the file goes to onResult; on failure the partial file is deleted and the message reported. */
public final class PictureListener {
    private final vm1 onResult;
    private final File file;
    private final CameraController controller;
    private final ErrorCallback errorCallback;

    public PictureListener(vm1 onResult, File file, CameraController controller, ErrorCallback errorCallback) {
        this.onResult = onResult;
        this.file = file;
        this.controller = controller;
        this.errorCallback = errorCallback;
    }

    public void onImageSaved() {
        onResult.b(file);
    }

    public void onError(Exception error) {
        controller.tempFileFactory.deleteFile(file);
        errorCallback.b("Das Foto konnte nicht aufgenommen werden: " + error.getMessage());
    }
}

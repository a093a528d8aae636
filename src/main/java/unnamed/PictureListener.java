/*
 * Passes a capture result to the caller. Success hands the target file to onResult. Failure
 * deletes the file through the controller's temp-file factory and reports a message through
 * errorCallback.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function1;

/** Result of one photo: the file goes to onResult; on failure the partial file is deleted and the message reported. */
public final class PictureListener {
    private final Function1 onResult;
    private final File file;
    private final CameraController controller;
    private final ErrorCallback errorCallback;

    public PictureListener(Function1 onResult, File file, CameraController controller, ErrorCallback errorCallback) {
        this.onResult = onResult;
        this.file = file;
        this.controller = controller;
        this.errorCallback = errorCallback;
    }

    public void onImageSaved() {
        onResult.invoke(file);
    }

    public void onError(Exception error) {
        // The file is deleted before the error is reported, so no half-written photo stays behind.
        controller.tempFileFactory.deleteFile(file);
        // A null exception message is appended as the text "null".
        errorCallback.invoke("Das Foto konnte nicht aufgenommen werden: " + error.getMessage());
    }
}

/*
 * Turns a recording's start and end events into the caller's callbacks, and removes the output
 * file when the result is unusable.
 */
package unnamed;

import java.io.File;

/** Recording events on the main thread: start, then finalize with the file or an error (the partial file is deleted). */
public final class RecordingEventListener {
    private final CameraCallback onStarted;
    private final CameraController controller;
    private final File file;
    private final RecordingCallback onError;
    private final VideoOptions onFinished;

    public RecordingEventListener(CameraCallback onStarted, CameraController controller, File file, RecordingCallback onError, VideoOptions onFinished) {
        this.onStarted = onStarted;
        this.controller = controller;
        this.file = file;
        this.onError = onError;
        this.onFinished = onFinished;
    }

    public void started() {
        onStarted.a();
    }

    public void finalized(Throwable error) {
        // Cleared first, whatever the outcome, so the controller no longer sees a recording in
        // progress.
        controller.recording = null;
        // A missing, non-regular or zero-byte file counts as a failure even when error is null; an
        // error whose message is null shows up as the text null.
        if (error != null || !file.isFile() || file.length() == 0) {
            controller.tempFileFactory.deleteFile(file);
            onError.invoke("Die Videoaufnahme ist fehlgeschlagen: " + (error != null ? error.getMessage() : "leere Datei"));
            return;
        }
        // Reached only with no error and a non-empty file, which is handed to the caller.
        onFinished.invoke(file);
    }
}

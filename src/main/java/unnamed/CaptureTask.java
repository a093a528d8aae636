/*
 * A coroutine step that deletes the file of the capture under review and then switches the screen
 * back to the camera view. r makes a fresh copy of the step for a new completion, and t does the
 * work. A failure is shown to the user as a message instead of being thrown.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;

/** Discards the reviewed capture (mode 7): its file is deleted and the camera opens again. */
public final class CaptureTask extends h64 {
    public final MediaItem capture;
    public final ScreenViewModel viewModel;
    public final int mode;

    public CaptureTask(MediaItem capture, ScreenViewModel viewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.capture = capture;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        return new CaptureTask(capture, viewModel, completion, mode);
    }

    @Override
    public Object t(Object result) {
        ResultUtils.throwOnFailure(result);
        StateCell state = viewModel.state;
        try {
            // With no capture or no file, nothing is deleted, but the screen still switches back.
            File file = capture != null ? capture.file : null;
            // A file that is already gone counts as deleted. Only a failed delete of an existing
            // file stops the switch.
            if (file != null && file.exists() && !file.delete()) {
                throw new IllegalStateException("Die Aufnahme konnte nicht gelöscht werden.");
            }
            Object value;
            // Retries until the swap lands, each time copying the latest state with the camera
            // screen set, so a concurrent update is not overwritten.
            while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null,
                    null, null, null, CameraScreen.INSTANCE, null, null, null, null, null, false, false, false, null,
                    false, false, null, false, null, 1040223))) {
            }
        } catch (RuntimeException error) {
            // Any runtime failure lands here, including the failed delete above, which leaves the
            // screen where it was.
            viewModel.showMessage("Die Aufnahme konnte nicht verworfen werden: " + error.getMessage());
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's PendingRecording: X with audio, c0 the context; a starts it. */
public final class PendingRecording {
    public final Recorder recorder;
    public final FileOutputOptions output;
    public boolean X;
    public Object c0;

    public PendingRecording(Context context, Recorder recorder, FileOutputOptions output) {
        this.c0 = context;
        this.recorder = recorder;
        this.output = output;
    }

    public Recording a(Executor listenerExecutor, RecordingEventListener listener) {
        Camera camera = recorder.camera;
        if (camera == null) {
            throw new IllegalStateException("Der Recorder ist an keine Kamera gebunden.");
        }
        camera.checkOpen();
        Recording recording = new Recording(recorder, camera, output, X, listenerExecutor, listener);
        recording.start();
        return recording;
    }
}

package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's PendingRecording: X with audio, c0 the context; a starts it. */
public final class e23 {
    public final ue3 recorder;
    public final td1 output;
    public boolean X;
    public Object c0;

    public e23(Context context, ue3 recorder, td1 output) {
        this.c0 = context;
        this.recorder = recorder;
        this.output = output;
    }

    public we3 a(Executor listenerExecutor, RecordingEventListener listener) {
        x82 camera = recorder.camera;
        if (camera == null) {
            throw new IllegalStateException("Der Recorder ist an keine Kamera gebunden.");
        }
        camera.checkOpen();
        we3 recording = new we3(recorder, camera, output, X, listenerExecutor, listener);
        recording.start();
        return recording;
    }
}

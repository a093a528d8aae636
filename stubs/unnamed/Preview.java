package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's Preview use case: s the executor frames are announced on (z, the main thread, by default); F sets the preview view that shows them. */
public final class Preview {
    public static final Executor z = command -> new Handler(Looper.getMainLooper()).post(command);
    public final PreviewConfig config;
    public Executor s = z;
    private PreviewView surfaceProvider;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void F(PreviewView surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    void attach(final Camera camera) {
        final PreviewView target = surfaceProvider;
        if (target != null) {
            s.execute(() -> target.show(camera));
        }
    }
}

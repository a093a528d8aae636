package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's Preview use case: s the executor frames are announced on (z, the main thread, by default); F sets the preview view that shows them. */
public final class b93 {
    public static final Executor z = command -> new Handler(Looper.getMainLooper()).post(command);
    public final c93 config;
    public Executor s = z;
    private l93 surfaceProvider;

    public b93(c93 config) {
        this.config = config;
    }

    public void F(l93 surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    void attach(final x82 camera) {
        final l93 target = surfaceProvider;
        if (target != null) {
            s.execute(() -> target.show(camera));
        }
    }
}

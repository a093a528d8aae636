package unnamed;

import kotlin.jvm.functions.Function1;

/** Runs when a zoom request ends: a failure is reported, unless the camera has been rebound since. */
public final class ZoomListener implements Runnable {
    private final ControlFuture future;
    private final CameraController controller;
    private final Camera camera;
    private final float ratio;
    private final Function1 callback;

    public ZoomListener(ControlFuture future, CameraController controller, Camera camera, float ratio, Function1 callback) {
        this.future = future;
        this.controller = controller;
        this.camera = camera;
        this.ratio = ratio;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (controller.camera != camera) {
            return;
        }
        try {
            future.get();
        } catch (Exception e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            callback.invoke("Zoom " + ratio + " konnte nicht gesetzt werden: " + cause.getMessage());
        }
    }
}

/*
 * Runs when a focus ControlFuture completes. It hands the result to focusCallback, or a German
 * error text to focusErrorCallback, but only while the same camera is still bound.
 */
package unnamed;

/** Runs when a focus request ends; a result for a camera no longer bound is dropped. */
public final class FocusListener implements Runnable {
    private final ControlFuture future;
    private final CameraController controller;
    private final Camera camera;
    private final FocusCallback focusCallback;
    private final FocusErrorCallback focusErrorCallback;

    public FocusListener(ControlFuture future, CameraController controller, Camera camera, FocusCallback focusCallback, FocusErrorCallback focusErrorCallback, int kind) {
        this.future = future;
        this.controller = controller;
        this.camera = camera;
        this.focusCallback = focusCallback;
        this.focusErrorCallback = focusErrorCallback;
    }

    @Override
    public void run() {
        // An identity check against the controller's current camera: after a rebind the result is
        // ignored, and neither callback runs.
        if (controller.camera != camera) {
            return;
        }
        try {
            focusCallback.invoke(future.get());
        } catch (Exception e) {
            // Future.get wraps a failure in ExecutionException, so the cause's message is used. An
            // exception without a cause reports its own message.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            focusErrorCallback.invoke("Fokus fehlgeschlagen: " + cause.getMessage());
        }
    }
}

package unnamed;

/** Runs when a focus request ends; a result for a camera no longer bound is dropped. */
public final class FocusListener implements Runnable {
    private final fb2 future;
    private final CameraController controller;
    private final x82 camera;
    private final FocusCallback focusCallback;
    private final FocusErrorCallback focusErrorCallback;

    public FocusListener(fb2 future, CameraController controller, x82 camera, FocusCallback focusCallback, FocusErrorCallback focusErrorCallback, int kind) {
        this.future = future;
        this.controller = controller;
        this.camera = camera;
        this.focusCallback = focusCallback;
        this.focusErrorCallback = focusErrorCallback;
    }

    @Override
    public void run() {
        if (controller.camera != camera) {
            return;
        }
        try {
            focusCallback.invoke(future.get());
        } catch (Exception e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            focusErrorCallback.invoke("Fokus fehlgeschlagen: " + cause.getMessage());
        }
    }
}

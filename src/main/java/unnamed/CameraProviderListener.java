/*
 * run takes the provider from the finished future, stores it on the controller, binds the use
 * cases and then calls cameraCallback; any exception along the way goes to errorCallback instead.
 */
package unnamed;

/** Runs when the camera provider is ready: binds the use cases, then tells the screen the camera is ready. */
public final class CameraProviderListener implements Runnable {
    private final ListenableFuture future;
    private final CameraController controller;
    private final CaptureMode captureMode;
    private final boolean useFrontCamera;
    private final ErrorCallback errorCallback;
    private final CameraCallback cameraCallback;

    public CameraProviderListener(ListenableFuture future, CameraController controller, CaptureMode captureMode, boolean useFrontCamera, ErrorCallback errorCallback, CameraCallback cameraCallback) {
        this.future = future;
        this.controller = controller;
        this.captureMode = captureMode;
        this.useFrontCamera = useFrontCamera;
        this.errorCallback = errorCallback;
        this.cameraCallback = cameraCallback;
    }

    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = (ProcessCameraProvider) future.get();
            controller.cameraProvider = provider;
            controller.bindUseCases(provider, captureMode, useFrontCamera, errorCallback);
            // A camera still missing after binding is thrown into the catch, so it is reported
            // like any other failure.
            if (controller.camera == null) {
                throw new IllegalStateException("Die Kamera konnte nicht gebunden werden.");
            }
            // This call is inside the try, so an exception it throws is also reported as a
            // preparation error.
            cameraCallback.a();
        } catch (Exception e) {
            // The wrapped cause's message is used when there is one; a cause without a message
            // shows as null in the text.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            errorCallback.invoke("Die Kamera konnte nicht vorbereitet werden: " + cause.getMessage());
        }
    }
}

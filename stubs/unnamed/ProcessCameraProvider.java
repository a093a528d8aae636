package unnamed;

/** Stand-in for CameraX's ProcessCameraProvider: b is the process-wide instance, a the camera repository it binds through. */
public final class ProcessCameraProvider {
    public static final ProcessCameraProvider b = new ProcessCameraProvider();
    public final CameraRepository a = new CameraRepository();

    /** The future of the process-wide camera provider. */
    public static ListenableFuture getInstance(android.content.Context context) {
        context.getClass();
        return ListenableFuture.of(b);
    }

    /** bindToLifecycle: binds the preview and one capture use case to the camera the selector picks. */
    public final Camera a(CameraLifecycleOwner owner, CameraSelector selector, Preview preview, Object useCase) {
        owner.getClass();
        return a.bind(selector, preview, useCase);
    }
}

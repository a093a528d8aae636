package unnamed;

/** Stand-in for CameraX's ProcessCameraProvider: b is the process-wide instance, a the camera repository it binds through. */
public final class u93 {
    public static final u93 b = new u93();
    public final CameraRepository a = new CameraRepository();

    /** bindToLifecycle: binds the preview and one capture use case to the camera the selector picks. */
    public final x82 a(k92 owner, p50 selector, b93 preview, Object useCase) {
        owner.getClass();
        return a.bind(selector, preview, useCase);
    }
}

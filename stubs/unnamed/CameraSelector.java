package unnamed;

/** Stand-in for CameraX's CameraSelector: b front, c back (camera2 LENS_FACING values 0 and 1). */
public final class CameraSelector {
    public static final CameraSelector b = new CameraSelector(0);
    public static final CameraSelector c = new CameraSelector(1);
    public final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}

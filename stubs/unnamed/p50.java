package unnamed;

/** Stand-in for CameraX's CameraSelector: b front, c back (camera2 LENS_FACING values 0 and 1). */
public final class p50 {
    public static final p50 b = new p50(0);
    public static final p50 c = new p50(1);
    public final int lensFacing;

    private p50(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}

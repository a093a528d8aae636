package unnamed;

/** A surface a processor writes one output to (CameraX SurfaceOutput). */
public interface OutputSurface {
}

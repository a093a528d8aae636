package unnamed;

/** Stand-in for CameraX's camera device surface manager. */
public class SurfaceManager {
}

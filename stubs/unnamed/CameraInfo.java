package unnamed;

/** Stand-in for CameraX's CameraInfo type. */
public interface CameraInfo {
}

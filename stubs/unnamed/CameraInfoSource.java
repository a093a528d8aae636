package unnamed;

/** Stand-in for CameraX's internal CameraInfo: its camera id. */
public interface CameraInfoSource {
    String cameraId();
}

package unnamed;

/** Stand-in for CameraX's camera registry: the camera stand-in by id. */
public interface CameraRegistry {
    Camera getCamera(String cameraId);
}

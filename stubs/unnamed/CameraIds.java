package unnamed;

/** Stand-in for camera-pipe's CameraId check: an id is a non-blank string. */
public final class CameraIds {
    private CameraIds() {
    }

    public static void checkId(String cameraId) {
        if (cameraId == null || cameraId.trim().isEmpty()) {
            throw new IllegalArgumentException("CameraId must not be blank.");
        }
    }
}

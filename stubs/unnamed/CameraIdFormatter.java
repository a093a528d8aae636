package unnamed;

/** Stand-in for camera-pipe's CameraId.toString. */
public final class CameraIdFormatter {
    private CameraIdFormatter() {
    }

    public static String format(String cameraId) {
        return "CameraId-" + cameraId;
    }
}

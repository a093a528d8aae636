/*
 * Camera state that carries only a camera id and prints it, formatted through CameraIdFormatter,
 * inside a CameraUnavailable(camera=...) string.
 */
package unnamed;

public final class CameraUnavailableState extends CameraState {
    public final String cameraId;

    public CameraUnavailableState(String cameraId) {
        super();
        this.cameraId = cameraId;
    }

    @Override
    public final String toString() {
        return "CameraUnavailable(camera=" + CameraIdFormatter.format(this.cameraId) + ")";
    }
}

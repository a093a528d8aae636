/*
 * INSTANCE is the only instance, because the constructor is private.
 */
package unnamed;

/** Taking a photo or video. */
public final class CameraScreen extends Screen {
    public static final CameraScreen INSTANCE = new CameraScreen();

    private CameraScreen() {
    }
}

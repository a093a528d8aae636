/*
 * One method with no arguments and no result, for implementers to fill.
 */
package unnamed;

/** Told once the camera is bound, or once a recording has started. */
public interface CameraCallback {
    void a();
}

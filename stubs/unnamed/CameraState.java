package unnamed;

/** Stand-in for camera-pipe's camera status base: a camera stand-in with a status is not open. */
public abstract class CameraState {
}

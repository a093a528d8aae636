package unnamed;

/** Stand-in for camera-pipe's capture request type. */
public class CaptureRequest {
}

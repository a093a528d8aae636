package unnamed;

/** Stand-in for camera-pipe's capture controller as PhotoTaskContinuation label 1 drives it. */
public interface CaptureController {
    void startCapture(CaptureRequest request, Long frameNumber);
}

package unnamed;

/** Stand-in for CameraX's capture-pipeline phases around a still capture. */
public enum CapturePhase {
    PRE_CAPTURE,
    POST_CAPTURE
}

package unnamed;

/** Stand-in for CameraX's BufferProvider.State. */
public enum BufferState {
    ACTIVE,
    INACTIVE
}

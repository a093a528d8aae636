package unnamed;

/** Stand-in for CameraUseCaseAdapter.CameraId: a camera's info with the config applied to it. */
public final class AdapterCameraKey {
    /**
     * Equality here is identity, since equals and hashCode are not overridden; CameraX's CameraId
     * compares by value.
     */
    public final Object info;
    public final Object config;

    public AdapterCameraKey(Object info, Object config) {
        this.info = info;
        this.config = config;
    }
}

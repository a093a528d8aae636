package unnamed;

/** Stand-in for CameraX's CameraUseCaseAdapterProvider: what a use-case adapter is built from. */
public final class UseCaseAdapterProvider {
    public final Object cameraRegistry;
    public final Object coordination;
    public final Object surfaceManager;
    public final Object configSource;

    public UseCaseAdapterProvider(CameraRegistry cameraRegistry, CameraCoordination coordination, SurfaceManager surfaceManager, UseCaseConfigSource configSource) {
        this.cameraRegistry = cameraRegistry;
        this.coordination = coordination;
        this.surfaceManager = surfaceManager;
        this.configSource = configSource;
    }
}

package unnamed;

/** Stand-in for CameraX's use-case config factory. */
public class UseCaseConfigSource {
}

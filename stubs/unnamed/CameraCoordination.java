package unnamed;

/** Stand-in for CameraX's camera coordinator (concurrent cameras: none here). */
public class CameraCoordination {
}

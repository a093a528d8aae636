package unnamed;

/** Stand-in for CameraX's feature group of a session. */
public class FeatureGroup {
}

package unnamed;

/** Stand-in for camera-pipe's RequestClose: closes one camera, runs before the others. */
public final class PendingMarker extends PendingItem {
    @Override
    public String toString() {
        return "RequestClose";
    }
}

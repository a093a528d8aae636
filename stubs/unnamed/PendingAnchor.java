package unnamed;

/** Stand-in for camera-pipe's RequestCloseAll: target hears of each request it makes unnecessary. */
public final class PendingAnchor extends PendingItem {
    public final PushTarget target;

    public PendingAnchor(PushTarget target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "RequestCloseAll";
    }
}

package unnamed;

/** Stand-in for camera-pipe's RequestCloseById: closes the camera tag names. */
public final class PendingEvent extends PendingItem {
    public final PushTarget target;
    public final String tag;

    public PendingEvent(PushTarget target, String tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "RequestCloseById(" + tag + ")";
    }
}

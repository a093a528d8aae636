package unnamed;

/** Stand-in for camera-pipe's queued camera request. */
public abstract class PendingItem {
}

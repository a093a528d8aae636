package unnamed;

/** Stand-in for camera-pipe's camera device manager whose pending open and close requests get pruned. */
public class PendingQueue {
}

/*
 * Holds a bitmask of targets; for example, 1 | 4 = 5 feeds both preview and image capture.
 */
package unnamed;

/** Which use cases an output of a processor node feeds (OutConfig.targets: 1 preview, 2 video, 4 image). */
public final class OutConfig {
    public final int targets;

    public OutConfig(int targets) {
        this.targets = targets;
    }
}

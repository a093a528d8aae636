/*
 * Two-value enum; DropIds and the timeline branch on INCOMING versus OUTGOING.
 */
package unnamed;

/** Whether a drop came from the partner or was sent by this device. */
public enum Direction {
    INCOMING,
    OUTGOING
}

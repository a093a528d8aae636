/*
 * A mutable record: version and count start at zero, and snapshotId can be replaced.
 */
package unnamed;

/** The state record of a snapshot state list: the list, its modification version and structural change count. */
public final class SlotState {
    public int version;
    public int count;
    public SnapshotId snapshotId;

    public SlotState(SnapshotId snapshotId) {
        this.snapshotId = snapshotId;
    }
}

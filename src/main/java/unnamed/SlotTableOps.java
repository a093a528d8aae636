/*
 * Every record accessor returns the record it is given and ignores holder and snapshot.
 * currentSnapshot always returns Snapshot.GLOBAL, and notifyWrite always calls
 * ContentSetter.invalidate whatever its arguments. snapshotLock is a shared monitor for callers to
 * lock.
 */
package unnamed;

/** Snapshot record access with the single global snapshot: every read and write sees the one record. */
public final class SlotTableOps {
    public static final Object snapshotLock = new Object();

    private SlotTableOps() {
    }

    public static Object readableRecord(SlotState record) {
        return record;
    }

    public static Object writableRecord(SlotState record, SlotTableHolder holder) {
        return record;
    }

    public static Object overwritableRecord(SlotState record, SlotTableHolder holder, Snapshot snapshot) {
        return record;
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.GLOBAL;
    }

    public static void notifyWrite(Snapshot snapshot, SlotTableHolder holder) {
        ContentSetter.invalidate();
    }
}

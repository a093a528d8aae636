/*
 * GLOBAL is the instance that SlotTableOps.currentSnapshot always returns.
 */
package unnamed;

/** A state snapshot; this build runs everything in the one global snapshot. */
public final class Snapshot {
    public static final Snapshot GLOBAL = new Snapshot();
}

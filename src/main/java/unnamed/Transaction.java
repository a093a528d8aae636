/*
 * A mutable copy of a SnapshotId's elements. id() returns the original SnapshotId when the
 * contents still match, e.g. adding and then removing the same item gives origin back.
 */
package unnamed;

import java.util.ArrayList;

/** An edit of a SnapshotId list (PersistentList.Builder): id() is the original when nothing changed, else a new list. */
public final class Transaction extends ArrayList<Object> {
    private final SnapshotId origin;

    public Transaction(SnapshotId origin) {
        super(origin.elements);
        this.origin = origin;
    }

    public SnapshotId id() {
        // ArrayList equality compares elements in order; the new SnapshotId gets its own copy, so
        // later edits to this builder do not reach it.
        return equals(origin.elements) ? origin : new SnapshotId(new ArrayList<>(this));
    }
}

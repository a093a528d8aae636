/*
 * Wraps a list read-only; takeSnapshot opens a Transaction over this object.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** An immutable list version of a snapshot state list (PersistentList); takeSnapshot starts an edit (builder). */
public final class SnapshotId {
    public final List elements;

    public SnapshotId(List elements) {
        // The wrapper is a view, not a copy, so later changes to the passed list show through.
        this.elements = Collections.unmodifiableList(elements);
    }

    public Transaction takeSnapshot() {
        return new Transaction(this);
    }
}

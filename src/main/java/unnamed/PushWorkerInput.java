/*
 * Abstract unit of edit work; subclasses supply prepare and pendingEdit, and connection and
 * finished are open mutable fields.
 */
package unnamed;

/** Pending text edit work: prepare, then the pending edit (mac, range) if any, for connection. */
public abstract class PushWorkerInput {
    public SessionClient connection;
    public boolean finished;

    public abstract void prepare();

    /** (mac, PackedRange) of the edit waiting to be sent, or null. */
    public abstract kotlin.Pair<String, PackedRange> pendingEdit();
}

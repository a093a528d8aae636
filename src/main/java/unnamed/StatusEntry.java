/*
 * An immutable pair of id and status; an update makes a new entry.
 */
package unnamed;

/** A request with its id and how it ended (null while it runs). */
public final class StatusEntry {
    public final int id;
    public final ResultStatus status;

    public StatusEntry(int id, ResultStatus status) {
        this.id = id;
        this.status = status;
    }

    /** A copy of entry with the given status. */
    public static StatusEntry withStatus(StatusEntry entry, ResultStatus status) {
        // An entry with id 5 and null status becomes a new id-5 entry with the given status, and
        // entry itself is untouched.
        return new StatusEntry(entry.id, status);
    }
}

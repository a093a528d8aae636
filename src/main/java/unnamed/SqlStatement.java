/*
 * A statement runs through execute and is released with close.
 */
package unnamed;

/** A prepared SQLite statement (androidx.sqlite SQLiteStatement). */
public interface SqlStatement extends AutoCloseable {
    void execute();
}

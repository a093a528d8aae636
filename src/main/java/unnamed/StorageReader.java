/*
 * The base for statement types: each one keeps its backend and SQL text, both fixed at
 * construction.
 */
package unnamed;

/** A prepared SQL statement on a database. */
public abstract class StorageReader {
    public final StorageBackend storage;
    public final String sql;

    protected StorageReader(StorageBackend storage, String sql) {
        this.storage = storage;
        this.sql = sql;
    }
}

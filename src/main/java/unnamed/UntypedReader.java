/*
 * Compiles its SQL once in the constructor into a SQLiteStatement on the backend's database;
 * invalid SQL fails there with an SQLException.
 */
package unnamed;

/** A statement that returns no rows, compiled by the database. */
public final class UntypedReader extends StorageReader {
    public final android.database.sqlite.SQLiteStatement statement;

    public UntypedReader(StorageBackend storage, String sql) {
        super(storage, sql);
        this.statement = storage.database.compileStatement(sql);
    }
}

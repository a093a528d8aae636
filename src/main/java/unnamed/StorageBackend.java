/*
 * Wraps one platform SQLiteDatabase; close hands straight to SQLiteDatabase.close for everyone
 * holding this backend.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The platform database a connection works on. */
public final class StorageBackend {
    public final SQLiteDatabase database;

    public StorageBackend(SQLiteDatabase database) {
        this.database = database;
    }

    public void close() {
        database.close();
    }
}

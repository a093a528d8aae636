/*
 * Creates a StorageReader for an SQL string; close may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** An open database connection that prepares statements (androidx.sqlite's SQLiteConnection). */
public interface ReaderProvider {
    StorageReader createReader(String sql);

    void close() throws IOException;
}

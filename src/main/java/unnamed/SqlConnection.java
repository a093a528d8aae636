/*
 * prepare compiles sql into a statement that the caller must close.
 */
package unnamed;

/** A SQLite connection (androidx.sqlite SQLiteConnection). */
public interface SqlConnection {
    SqlStatement prepare(String sql);
}

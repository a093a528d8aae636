/*
 * Keeps one shared, empty ObjectIntTable in a static field, so callers need not allocate their
 * own.
 */
package unnamed;

/** The shared empty object-to-int map (emptyObjectIntMap). */
public final class EmptyTables {
    public static final ObjectIntTable EMPTY = new ObjectIntTable();

    private EmptyTables() {
    }
}

/*
 * A row-returning statement that holds pending bind arguments in separate arrays, one per value
 * type; other code fills and reads these public arrays.
 */
package unnamed;

/** A statement that returns rows (SELECT, PRAGMA, WITH); its arguments wait in typed arrays. */
public final class TypedReader extends StorageReader {
    public int[] intValues;
    public long[] longValues;
    public double[] doubleValues;
    public String[] stringValues;
    public byte[][] blobValues;

    public TypedReader(StorageBackend storage, String sql) {
        super(storage, sql);
    }
}

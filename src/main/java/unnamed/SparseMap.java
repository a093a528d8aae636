/*
 * Two parallel arrays: keys[i] pairs with values[i] for every i below size. Both arrays start
 * empty.
 */
package unnamed;

/** Objects by int key, keys kept sorted (SparseArrayCompat). */
public final class SparseMap {
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;

    /**
     * There is no check against size, so the index must be below size.
     */
    public final Object valueAt(int index) {
        return values[index];
    }

    public final void clear() {
        // Clearing drops the value references but keeps the keys and the array capacity.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        size = 0;
    }
}

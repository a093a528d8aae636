/*
 * Array-backed map from objects to ints, with linear lookup, growth by doubling, and a reset that
 * keeps the capacity.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** A small map from objects to ints (ObjectIntMap): keys and values side by side. */
public final class ObjectIntTable {
    public Object[] keys = new Object[4];
    public int[] values = new int[4];
    public int size;

    /** The key's index, or -1. */
    public int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            // areEqual treats two nulls as equal, so null also works as a key.
            if (Intrinsics.areEqual(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void put(Object key, int value) {
        int index = indexOf(key);
        if (index < 0) {
            // Full arrays double in size; for example, the fifth new key grows the capacity from 4
            // to 8. An existing key only has its value overwritten.
            if (this.size == this.keys.length) {
                this.keys = Arrays.copyOf(this.keys, this.size * 2);
                this.values = Arrays.copyOf(this.values, this.size * 2);
            }
            index = this.size++;
            this.keys[index] = key;
        }
        this.values[index] = value;
    }

    /** Empties the map for a new pass. */
    public void prepare() {
        // Keys are set to null so the table keeps no stale references. Old values stay in place
        // but are overwritten by the next put at that index.
        java.util.Arrays.fill(this.keys, 0, this.size, null);
        this.size = 0;
    }
}

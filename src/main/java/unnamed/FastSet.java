/*
 * find, add and remove share one hash. Its high bits pick the starting slot, and linear probing
 * goes on from there; its low seven bits are stored as the slot's metadata byte. A lookup stops at
 * the first empty byte, so removal leaves a deleted byte instead. That keeps the probe chains of
 * other elements intact.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * An open-addressing hash set laid out like Compose's ScatterSet: one metadata byte per slot
 * (0x80 empty, 0xFE deleted, 0xFF the sentinel after the last slot, else the low 7 hash bits of
 * the element there), eight to a long, so callers can scan elements by their metadata.
 */
public final class FastSet {
    /**
     * Eight empty bytes packed in one long, so clear resets a whole group in one store.
     */
    private static final long ALL_EMPTY = 0x8080808080808080L;
    private static final int EMPTY = 0x80;
    private static final int DELETED = 0xFE;
    private static final int SENTINEL = 0xFF;

    public Object[] elements;
    public long[] metadata;
    private int capacity;
    private int size;

    public FastSet() {
        resize(7);
    }

    /** capacity is a multiple of eight minus one; the sentinel takes the last byte of the last group. */
    private void resize(int newCapacity) {
        Object[] old = elements;
        capacity = newCapacity;
        elements = new Object[newCapacity + 1];
        // For capacity 7 there are 8 slots including the sentinel, and 8 / 8 + 1 = 2 longs.
        metadata = new long[(newCapacity + 1) / 8 + 1];
        clear();
        if (old != null) {
            for (Object element : old) {
                if (element != null) {
                    add(element);
                }
            }
        }
    }

    private int byteAt(int slot) {
        // Slot 10, for example, reads long 1 at bits 16 to 23.
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    private void setByte(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | (long) value << shift;
    }

    private static int hash(Object element) {
        int h = Objects.hashCode(element) * 0xCC9E2D51;
        return h ^ h << 16;
    }

    private int find(Object element) {
        int h = hash(element);
        // Probing wraps modulo capacity, so the sentinel slot at index capacity is never probed.
        int slot = (h >>> 7) % capacity;
        for (int probes = 0; probes < capacity; probes++, slot = (slot + 1) % capacity) {
            int b = byteAt(slot);
            if (b == EMPTY) {
                return -1;
            }
            // The stored seven bits are compared first, which skips most equals calls. Deleted and
            // sentinel bytes never match, since they exceed 0x7F.
            if (b == (h & 0x7F) && Objects.equals(elements[slot], element)) {
                return slot;
            }
        }
        return -1;
    }

    public boolean contains(Object element) {
        return find(element) >= 0;
    }

    public boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        // Growth check: at capacity 7 the seventh add (size 6) gives 56 > 49, so the table grows
        // to 15 before inserting.
        if ((size + 1) * 8L > capacity * 7L) {
            resize(capacity * 2 + 1);
        }
        int h = hash(element);
        int slot = (h >>> 7) % capacity;
        // Bytes below 128 are occupied; empty (0x80) and deleted (0xFE) slots can both take the
        // new element.
        while (byteAt(slot) < 128) {
            slot = (slot + 1) % capacity;
        }
        setByte(slot, h & 0x7F);
        elements[slot] = element;
        size++;
        return true;
    }

    public boolean remove(Object element) {
        int slot = find(element);
        if (slot < 0) {
            return false;
        }
        // A deleted byte, not an empty one, so probes for other elements keep going past this
        // slot.
        setByte(slot, DELETED);
        elements[slot] = null;
        size--;
        return true;
    }

    public void clear() {
        Arrays.fill(metadata, ALL_EMPTY);
        // Depends on capacity already being set, as resize does, so the sentinel lands after the
        // last probed slot.
        setByte(capacity, SENTINEL);
        Arrays.fill(elements, null);
        size = 0;
    }
}

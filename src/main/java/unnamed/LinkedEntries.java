/*
 * Stores elements in parallel arrays with a doubly linked chain threaded through links, so removal
 * is constant time and indexOf follows insertion order. size is the highest index used plus one,
 * and add reuses freed slots.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Elements in insertion order over arrays: links[i] holds the previous index in its low 31 bits
 * and the next index in the 31 bits from bit 31; Integer.MAX_VALUE ends the chain.
 */
public final class LinkedEntries {
    static final int NONE = Integer.MAX_VALUE;
    public Object[] elements = new Object[8];
    public long[] links = new long[8];
    public int head = NONE;
    int tail = NONE;
    int size;

    static long link(int previous, int next) {
        // E.g. link(3, NONE) puts 3 in the low bits and 0x7fffffff in bits 31 to 61; both fields
        // fit because NONE is the largest 31-bit value.
        return (previous & 0x7fffffffL) | ((next & 0x7fffffffL) << 31);
    }

    int indexOf(Object element) {
        for (int i = head; i != NONE; i = (int) (links[i] >> 31 & 0x7fffffffL)) {
            if (Intrinsics.areEqual(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    void add(Object element) {
        int index = 0;
        // Takes the first freed slot below size, else size itself; the arrays double when full,
        // e.g. 8 to 16.
        while (index < size && elements[index] != null) {
            index++;
        }
        if (index == elements.length) {
            elements = Arrays.copyOf(elements, index * 2);
            links = Arrays.copyOf(links, index * 2);
        }
        elements[index] = element;
        links[index] = link(tail, NONE);
        if (tail != NONE) {
            links[tail] = link((int) (links[tail] & 0x7fffffffL), index);
        } else {
            head = index;
        }
        tail = index;
        size = Math.max(size, index + 1);
    }

    void remove(int index) {
        int previous = (int) (links[index] & 0x7fffffffL);
        int next = (int) (links[index] >> 31 & 0x7fffffffL);
        if (previous != NONE) {
            links[previous] = link((int) (links[previous] & 0x7fffffffL), next);
        } else {
            head = next;
        }
        if (next != NONE) {
            links[next] = link(previous, (int) (links[next] >> 31 & 0x7fffffffL));
        } else {
            tail = previous;
        }
        // size is not lowered; the nulled slot is the one add finds next.
        elements[index] = null;
    }
}

/*
 * An empty array gives the empty list; otherwise Arrays.asList wraps the array itself, so the list
 * is fixed-size and backed by it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(vararg): a fixed list of the elements. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }
}

/*
 * Wraps a list reference without copying it.
 */
package unnamed;

import java.util.List;

/** A list of track groups (Media3 Tracks). */
public final class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}

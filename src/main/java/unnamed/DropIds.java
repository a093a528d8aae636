/*
 * Filters a raw drop list down to unopened incoming drops, orders them by creation time and
 * returns only their ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The ids a viewer session walks through. */
public final class DropIds {
    private DropIds() {
    }

    /** Ids of the incoming drops not opened yet, oldest first. */
    public static List unopened(List drops) {
        List<DropItem> unseen = new ArrayList<>();
        for (Object element : drops) {
            DropItem drop = (DropItem) element;
            // Status is compared by identity, which works because DropUnseen is a singleton.
            if (drop.direction == Direction.INCOMING && drop.status == DropUnseen.INSTANCE) {
                unseen.add(drop);
            }
        }
        // Stable sort: drops sharing a createdAt keep their input order.
        unseen.sort(Comparator.comparing(drop -> drop.createdAt));
        List<String> ids = new ArrayList<>();
        for (DropItem drop : unseen) {
            ids.add(drop.id);
        }
        return ids;
    }
}

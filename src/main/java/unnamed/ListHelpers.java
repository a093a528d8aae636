package unnamed;

import java.util.List;

/** Kotlin's List.firstOrNull(). */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}

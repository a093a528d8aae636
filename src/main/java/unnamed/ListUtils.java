package unnamed;

import java.util.List;

/** Kotlin's list helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list: list followed by element. */
    public static List plus(List list, Object element) {
        return kotlin.collections.CollectionsKt.plus(list, element);
    }

    public static int indexOf(List list, Object element) {
        return list.indexOf(element);
    }
}

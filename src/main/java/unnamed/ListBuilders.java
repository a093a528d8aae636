package unnamed;

import java.util.List;

/** Kotlin's listOf(element). */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}

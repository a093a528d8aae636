package unnamed;

import java.util.List;

/** Kotlin's listOf for one and for several elements. */
public final class Lists {
    private Lists() {
    }

    public static List single(Object element) {
        return ListBuilders.listOf(element);
    }

    public static List of(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}

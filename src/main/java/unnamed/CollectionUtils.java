package unnamed;

import java.util.List;

/** Kotlin's zip. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List zip(List first, List second) {
        return kotlin.collections.CollectionsKt.zip(first, second);
    }
}

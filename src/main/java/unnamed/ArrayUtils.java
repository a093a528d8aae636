package unnamed;

import java.util.Arrays;
import java.util.List;

/** Kotlin's Array.asList. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}

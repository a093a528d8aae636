package unnamed;

import java.util.Objects;

/** Null-safe equality (Kotlin's Intrinsics.areEqual). */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The value a finished job's state stands for (states are stored unboxed here). */
    public static Object wrapValue(Object state) {
        return state;
    }
}

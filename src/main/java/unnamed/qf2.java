package unnamed;

import java.util.Collection;

/** awaitAll and coerceIn. */
public final class qf2 {
    private qf2() {
    }

    /** Waits for all deferreds and returns their values in order. */
    public static Object e(Collection deferreds, Continuation continuation) {
        return kotlinx.coroutines.AwaitKt.awaitAll(deferreds, CoreUtils.toKotlin(continuation));
    }

    /** value limited to min..max. */
    public static float i(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }
}

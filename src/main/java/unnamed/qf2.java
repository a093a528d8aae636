package unnamed;

import java.util.Collection;

/** awaitAll. */
public final class qf2 {
    private qf2() {
    }

    /** Waits for all deferreds and returns their values in order. */
    public static Object e(Collection deferreds, Continuation continuation) {
        return kotlinx.coroutines.AwaitKt.awaitAll(deferreds, CoreUtils.toKotlin(continuation));
    }
}

/*
 * Stateless helpers, apart from one shared scheduler that is created once with the class.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.ranges.RangesKt;

/** Small shared helpers: waiting for tasks, clamping. */
public final class Closeables {
    private static final ExecutorWrapper SCHEDULER = new ExecutorWrapper();

    private Closeables() {
    }

    /** The shared scheduler. */
    public static java.util.concurrent.ScheduledExecutorService getScheduler() {
        return SCHEDULER;
    }

    /** Blocks until every task is done; the first failure is rethrown. */
    public static void awaitAll(List<? extends CompletableFuture<?>> tasks) {
        // allOf completes only after every task finishes. A failure surfaces from join as a
        // CompletionException holding it as the cause. An empty list returns at once.
        CompletableFuture.allOf(tasks.toArray(new CompletableFuture[0])).join();
    }

    /** Kotlin's coerceIn for floats. */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Kotlin's coerceIn for ints. */
    public static int clamp(int value, int min, int max) {
        // An inverted range throws instead of clamping; for example, min 5 with max 3 fails for
        // any value.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** Kotlin's addSuppressed: a throwable is not added to itself. */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so that
        // case is skipped.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** Kotlin's Iterable<Pair>.toMap. */
    public static java.util.Map toMap(java.util.List pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }
}

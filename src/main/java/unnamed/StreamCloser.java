package unnamed;

import java.io.Closeable;

/** Kotlin's closeFinally and mapCapacity. */
public final class StreamCloser {
    private StreamCloser() {
    }

    /** Closes after a failure; an error from close is added to the failure as suppressed. */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}

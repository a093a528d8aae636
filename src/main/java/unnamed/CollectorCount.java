/*
 * Holds an atomic counter that concurrent collectors can update without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the collectors still running. */
public final class CollectorCount {
    public final AtomicInteger Y = new AtomicInteger();
}

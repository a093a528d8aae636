package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the collectors still running. */
public final class wp1 {
    public final AtomicInteger Y = new AtomicInteger();
}

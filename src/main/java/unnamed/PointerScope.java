/*
 * Carries pointer events from send to a gesture that reads them with awaitEvent. Events wait in a
 * blocking queue. Each taken event is kept in current, so the next Final-pass await returns that
 * same event instead of taking a new one, and each event is seen once in Main and then once in
 * Final.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Where a gesture reads its pointer events (AwaitPointerEventScope). Each event sent goes through
 * the Main pass and then the Final pass; awaitEvent waits for the next one (on the gesture's thread).
 */
public final class PointerScope {
    public final Host host;
    public final long touchPadding;
    /**
     * The queue has no bound, so send never blocks and can be called from another thread.
     */
    private final LinkedBlockingQueue<PointerEvent> events = new LinkedBlockingQueue<>();
    /**
     * Only awaitEvent reads or writes this field, so it belongs to the awaiting thread.
     */
    private PointerEvent current;

    public PointerScope(Host host, long touchPadding) {
        this.host = host;
        this.touchPadding = touchPadding;
    }

    /** The node receiving the events: its size in px (width high, height low). */
    public static final class Host {
        public long boundsSize;

        public Host(long boundsSize) {
            this.boundsSize = boundsSize;
        }
    }

    public void send(PointerEvent event) {
        this.events.add(event);
    }

    public PointerEvent awaitEvent(EventPass pass) throws InterruptedException {
        // For example, Main takes event A, Final then returns A and clears current, and the next
        // Main takes B. A Final call with nothing held takes a new event instead.
        if (pass == EventPass.Final && this.current != null) {
            PointerEvent event = this.current;
            this.current = null;
            return event;
        }
        // Blocks until an event is sent; an interrupt throws InterruptedException.
        this.current = this.events.take();
        return this.current;
    }

    /** How far outside its bounds (px, x high and y low) a pointer still counts as on the node. */
    public long touchPadding() {
        return this.touchPadding;
    }
}

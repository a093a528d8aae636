/*
 * Immutable status holding the first-view instant and the replay deadline, both fixed at
 * construction.
 */
package unnamed;

import java.time.Instant;

/** Seen once at viewedAt; one replay is allowed before deadline (the backend's REPLAY_AVAILABLE). */
public final class DropRetryWindow extends DropStatus {
    public final Instant viewedAt;
    public final Instant deadline;

    public DropRetryWindow(Instant viewedAt, Instant deadline) {
        this.viewedAt = viewedAt;
        this.deadline = deadline;
    }
}

/*
 * Immutable status pairing two instants fixed at construction; unlike DropRetryWindow it carries
 * no replay deadline.
 */
package unnamed;

import java.time.Instant;

/** Seen and used up; kept in the list until expiresAt (the backend's VIEWED). */
public final class DropViewed extends DropStatus {
    public final Instant viewedAt;
    public final Instant expiresAt;

    public DropViewed(Instant viewedAt, Instant expiresAt) {
        this.viewedAt = viewedAt;
        this.expiresAt = expiresAt;
    }
}

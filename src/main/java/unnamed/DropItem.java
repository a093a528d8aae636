/*
 * Immutable record of one drop; a status change builds a new item through withStatus instead of
 * mutating this one.
 */
package unnamed;

import java.time.Instant;

/** One drop of the timeline. */
public final class DropItem {
    public final String id;
    public final String senderName;
    public final MediaKind kind;
    public final Instant createdAt;
    public final Direction direction;
    /**
     * Test for DropUnseen.INSTANCE by identity; the other statuses carry timestamps.
     */
    public final DropStatus status;

    public DropItem(String id, String senderName, MediaKind kind, Instant createdAt, Direction direction,
            DropStatus status) {
        this.id = id;
        this.senderName = senderName;
        this.kind = kind;
        this.createdAt = createdAt;
        this.direction = direction;
        this.status = status;
    }

    /** Kotlin's default-argument form: mask bit 16 leaves direction at its default, INCOMING. */
    public DropItem(String id, String senderName, MediaKind kind, Instant createdAt, DropStatus status, int mask) {
        // Direction is always INCOMING through this constructor, whatever mask holds.
        this(id, senderName, kind, createdAt, Direction.INCOMING, status);
    }

    public static DropItem withStatus(DropItem drop, DropStatus status) {
        // Every other field, direction included, is carried over; only status is replaced.
        return new DropItem(drop.id, drop.senderName, drop.kind, drop.createdAt, drop.direction, status);
    }
}

/*
 * The package-private constructor keeps every subclass inside this package, closing the set of
 * statuses.
 */
package unnamed;

/**
 * Where a drop stands in its view-once life: DropUnseen, then DropRetryWindow after the first
 * view (one replay until the deadline), then DropViewed (listed until expiresAt).
 */
public abstract class DropStatus {
    DropStatus() {
    }
}

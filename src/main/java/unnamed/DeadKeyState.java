/*
 * Holds a pending dead key, or null when none waits.
 */
package unnamed;

/** A dead key (accent) waiting for the character it combines with. */
public final class DeadKeyState {
    public Integer pending;
}

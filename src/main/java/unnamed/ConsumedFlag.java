/*
 * A mutable flag a key command sets once it has used the event.
 */
package unnamed;

/** Whether a key command consumed its key event. */
public final class ConsumedFlag {
    public boolean value;
}

/*
 * Holds one receiver object, set once in the constructor and never changed.
 */
package unnamed;

/** A key mapping layered over another one (receiver). */
public final class KeyBindings {
    public final Object receiver;

    public KeyBindings(Object receiver) {
        this.receiver = receiver;
    }
}

/*
 * A DispatchEvent subclass carrying one immutable payload reference, which may be null.
 */
package unnamed;

/** An event handled synchronously: its payload goes to the dispatcher's handler. */
public final class ImmediateEvent extends DispatchEvent {
    public final Object payload;

    public ImmediateEvent(Object payload) {
        this.payload = payload;
    }
}

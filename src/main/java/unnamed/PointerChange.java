/*
 * One pointer's state in an event. Everything is fixed except the consumed flag, which a handler
 * can set and which never clears.
 */
package unnamed;

/** One pointer in an event: its id, position (px, x high and y low), whether it is down now and was before. */
public final class PointerChange {
    public final long id;
    /**
     * For example, x 10 and y 20 pack as (10L << 32) | 20.
     */
    public final long position;
    public final boolean pressed;
    public final boolean previousPressed;
    private boolean consumed;

    public PointerChange(long id, long position, boolean pressed, boolean previousPressed) {
        this.id = id;
        this.position = position;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
    }

    public boolean isConsumed() {
        return this.consumed;
    }

    public void consume() {
        this.consumed = true;
    }
}

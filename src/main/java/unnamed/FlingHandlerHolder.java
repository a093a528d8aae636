/*
 * Keeps a FlingHandler in the final field Q0 for callers.
 */
package unnamed;

/** Holds the fling handler. */
public final class FlingHandlerHolder {
    public final FlingHandler Q0;

    public FlingHandlerHolder(FlingHandler handler) {
        this.Q0 = handler;
    }
}

/*
 * A modifier that holds a pointer-input handler block for the code that reads it.
 */
package unnamed;

/** Modifier.pointerInput with its handler block (the UI stand-in delivers no raw pointer input to it). */
public final class PointerInputModifier implements Modifier {
    public final ComposableLambda handler;

    public PointerInputModifier(ComposableLambda handler) {
        this.handler = handler;
    }
}

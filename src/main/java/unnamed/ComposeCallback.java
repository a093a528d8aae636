/*
 * A fold step that appends each modifier element after the modifier built so far, so folding keeps
 * the elements in order.
 */
package unnamed;

/** Modifier fold step of materialize (kind 5): appends each element to the accumulated modifier. */
public final class ComposeCallback {
    public final int kind;
    public final Composer composer;

    public ComposeCallback(int kind, Composer composer) {
        this.kind = kind;
        this.composer = composer;
    }

    public Modifier apply(Object accumulated, Modifier element) {
        // The accumulator must already be a Modifier, so the fold's initial value has to be one
        // too.
        return ((Modifier) accumulated).then(element);
    }
}

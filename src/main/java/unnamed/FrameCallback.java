/*
 * Pairs a Choreographer with the FrameDispatcher that uses it; both are fixed at construction, and
 * the class holds no logic and no other state.
 */
package unnamed;

import android.view.Choreographer;

/** The frame clock of a FrameDispatcher: its choreographer and the dispatcher it posts through. */
public final class FrameCallback {
    public final Choreographer choreographer;
    public final FrameDispatcher dispatcher;

    public FrameCallback(Choreographer choreographer, FrameDispatcher dispatcher) {
        this.choreographer = choreographer;
        this.dispatcher = dispatcher;
    }
}

/*
 * A per-thread lazy factory: the first get on a thread builds a FrameDispatcher from that thread's
 * Choreographer and Looper, and later gets reuse it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/** The FrameDispatcher of the current thread, which must have a Looper. */
public final class EmptyCallback extends ThreadLocal<FrameDispatcher> {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    protected FrameDispatcher initialValue() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            // Thrown on every get from such a thread, since no value is stored after a throw.
            throw new IllegalStateException("no Looper on this thread");
        }
        return new FrameDispatcher(Choreographer.getInstance(), new Handler(looper));
    }
}

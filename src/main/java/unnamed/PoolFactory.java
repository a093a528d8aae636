/*
 * Builds a new FrameDispatcher on each invoke, over the calling thread's Choreographer and a
 * Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import kotlin.jvm.functions.Function0;

/** Kind 11 makes the main thread's FrameDispatcher (called on the main thread). */
public final class PoolFactory implements Function0<Object> {
    public final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Choreographer.getInstance belongs to the calling thread and needs a Looper there, so
        // invoke must run on the main thread to match the Handler.
        return new FrameDispatcher(Choreographer.getInstance(), new Handler(Looper.getMainLooper()));
    }
}

/*
 * Acts for one FrameDispatcher as both a handler Runnable and a Choreographer frame callback, so
 * whichever fires first drains the queue. Both paths read and write the dispatcher's pendingTasks
 * and frameScheduled under its lock.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Runs a FrameDispatcher's queue from whichever comes first, the handler post or the next frame;
 * on a frame it also runs the frame callbacks waiting for it.
 */
public final class FrameRunnable implements Runnable, Choreographer.FrameCallback {
    public final FrameDispatcher dispatcher;

    public FrameRunnable(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        FrameDispatcher d = this.dispatcher;
        d.drainQueue();
        synchronized (d.lock) {
            // With no frame callbacks waiting, the frame request is withdrawn, so doFrame is not
            // called for nothing.
            if (d.pendingTasks.isEmpty()) {
                d.choreographer.removeFrameCallback(this);
                d.frameScheduled = false;
            }
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        FrameDispatcher d = this.dispatcher;
        d.handler.removeCallbacks(this);
        d.drainQueue();
        ArrayList callbacks;
        synchronized (d.lock) {
            // If frameScheduled was already cleared, the waiting frame callbacks are not run.
            if (!d.frameScheduled) {
                return;
            }
            d.frameScheduled = false;
            // Swapping the two lists lets the callbacks run outside the lock; callbacks posted
            // meanwhile go into the other list for a later frame.
            callbacks = d.pendingTasks;
            d.pendingTasks = d.pendingTasksSwap;
            d.pendingTasksSwap = callbacks;
        }
        for (Object callback : callbacks) {
            ((Choreographer.FrameCallback) callback).doFrame(frameTimeNanos);
        }
        callbacks.clear();
    }
}

/*
 * Collects blocks in a lock-guarded queue and runs them in batches. P appends a block and, if no
 * run is pending, posts the shared FrameRunnable to the Handler, and also to the Choreographer
 * when frameScheduled is not yet set. drainQueue runs the queued blocks one at a time outside the
 * lock until it finds the queue empty. The taskScheduled flag is set by P and cleared by
 * drainQueue, so only one run is posted per batch.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher extends BlockDispatcher {
    public static final ObjectPool sharedPool;
    public static final EmptyCallback emptyCallback;
    public final Choreographer choreographer;
    public final FrameCallback frameCallback;
    public final Handler handler;
    public final FrameRunnable frameRunnable;
    /**
     * Guards taskQueue, taskScheduled and frameScheduled; P and drainQueue hold it only around
     * queue and flag access, never while a block runs.
     */
    public final Object lock;
    public final TaskDeque taskQueue;
    public ArrayList pendingTasks;
    public ArrayList pendingTasksSwap;
    public boolean frameScheduled;
    public boolean taskScheduled;

    public FrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.taskQueue = new TaskDeque();
        this.pendingTasks = new ArrayList();
        this.pendingTasksSwap = new ArrayList();
        this.frameRunnable = new FrameRunnable(this);
        this.frameCallback = new FrameCallback(choreographer, this);
    }

    @Override
    public void P(DispatchContext context, Runnable block) {
        synchronized (this.lock) {
            this.taskQueue.addLast(block);
            // Only the first block of a batch posts; later blocks join the run already posted,
            // because taskScheduled stays true until drainQueue finds the queue empty.
            if (!this.taskScheduled) {
                this.taskScheduled = true;
                this.handler.post(this.frameRunnable);
                if (!this.frameScheduled) {
                    this.frameScheduled = true;
                    // The same FrameRunnable object is passed here, so it serves both as a
                    // Runnable and as a Choreographer.FrameCallback.
                    this.choreographer.postFrameCallback(this.frameRunnable);
                }
            }
        }
    }

    public final void drainQueue() {
        boolean hasMore;
        do {
            Runnable task;
            synchronized (this.lock) {
                TaskDeque queue = this.taskQueue;
                // The block is removed under the lock but run after the lock is released, so other
                // threads can call P while it runs.
                task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
            }
            while (task != null) {
                task.run();
                synchronized (this.lock) {
                    TaskDeque queue = this.taskQueue;
                    task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
                }
            }
            // Rechecks under the lock before clearing taskScheduled: a block added after the last
            // removal was not posted by P because the flag was still set, so another pass here
            // must pick it up or it would never run.
            synchronized (this.lock) {
                if (this.taskQueue.isEmpty()) {
                    hasMore = false;
                    this.taskScheduled = false;
                } else {
                    hasMore = true;
                }
            }
        } while (hasMore);
    }

    static {
        PoolFactory factory = new PoolFactory(11);
        sharedPool = new ObjectPool(factory);
        emptyCallback = new EmptyCallback(0);
    }
}

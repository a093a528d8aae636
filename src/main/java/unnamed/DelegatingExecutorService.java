/*
 * Wraps another ExecutorService so that tasks and lifecycle calls go to the delegate, while every
 * submitted task is built as an ObservableFutureTask. AbstractExecutorService's submit methods
 * call newTaskFor and then execute, so the overrides here control both how tasks are wrapped and
 * where they run. close shuts the delegate down and waits for it, since the wrapper owns no
 * threads of its own.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService
        implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService delegate) {
        this.delegate = delegate;
    }

    /**
     * Used by submit(Callable); wrapping here is what lets the submit overrides cast their result
     * to ObservableFuture.
     */
    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ObservableFutureTask(callable);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit)
            throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void close() {
        // Shuts down, then waits in one-day slices until the delegate terminates; the first
        // interrupt triggers shutdownNow once and waiting continues, and the interrupt flag is set
        // again at the end so callers still see it.
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException interruptedException) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object object) {
        return new ObservableFutureTask(Executors.callable(runnable, object));
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    /**
     * super.submit returns the task made by newTaskFor, so the cast receives an
     * ObservableFutureTask.
     */
    @Override
    public final Future submit(Runnable runnable) {
        return (ObservableFuture) super.submit(runnable);
    }

    @Override
    public final String toString() {
        // The default class@hash text followed by the delegate's toString in square brackets.
        return super.toString() + "[" + this.delegate + "]";
    }

    @Override
    public final Future submit(Callable callable) {
        return (ObservableFuture) super.submit(callable);
    }

    @Override
    public final Future submit(Runnable runnable, Object object) {
        return (ObservableFuture) super.submit(runnable, object);
    }

    /**
     * Same as submit(Callable) but typed as ObservableFuture, so callers need no cast.
     */
    public final ObservableFuture submitTask(Callable callable) {
        return (ObservableFuture) super.submit(callable);
    }
}

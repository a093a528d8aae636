/*
 * Delegates run to the wrapped Runnable; run never reads kind or owner, and exceptions propagate
 * unchanged.
 */
package unnamed;

/** Runs the wrapped runnable for its owner. */
public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Object owner;
    public final Runnable runnable;

    public RunnableWrapper(int kind, Object owner, Runnable runnable) {
        this.kind = kind;
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}

/*
 * Keeps a final reference to one Executor for the code that dispatches work through it.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Holds the executor a SwitchExecutor hands its work to. */
public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}

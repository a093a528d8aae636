package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the encoder input's add-observer task: registers the observer and tells it the current state. */
public final class ListenerTask implements Runnable {
    private final LifecycleDispatcher dispatcher;
    private final StateObserver listener;
    private final Executor executor;

    public ListenerTask(LifecycleDispatcher dispatcher, StateObserver listener, Executor executor, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void run() {
        dispatcher.executors.put(listener, executor);
        final BufferState state = dispatcher.state;
        executor.execute(() -> listener.onNewData(state));
    }
}

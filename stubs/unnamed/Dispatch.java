package unnamed;

import java.util.Map;

/** Stand-in for the encoder input's small tasks: kind 10 tells one observer (a map entry observer → executor) the new state, kind 11 removes an observer. */
public final class Dispatch implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public Dispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((StateObserver) ((Map.Entry) first).getKey()).onNewData(second);
        } else {
            ((LifecycleDispatcher) first).executors.remove(second);
        }
    }
}

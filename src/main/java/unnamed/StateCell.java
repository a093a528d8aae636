/*
 * Keeps one value under this object's monitor. Every write goes through compareAndSet, which runs
 * all observeAll observers after a real change. A non-null expected value makes a single attempt.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A mutable state flow (MutableStateFlow, also read as a Compose State): one current value,
 * compare-and-set updates; every change is told to the global observers (recomposition).
 */
public class StateCell<T> implements StateHolder {
    private T value;
    /**
     * The list is static, so it is shared by every cell. Copy-on-write lets observers be added
     * while a notification is running.
     */
    private static final CopyOnWriteArrayList<Runnable> GLOBAL_OBSERVERS = new CopyOnWriteArrayList<>();

    public StateCell(T value) {
        this.value = value;
    }

    @Override
    public synchronized T getValue() {
        return value;
    }

    public void setValue(T update) {
        updateState(null, update);
    }

    /** Replaces the value only while it still equals expected. */
    @SuppressWarnings("unchecked")
    public boolean compareAndSet(Object expected, Object update) {
        synchronized (this) {
            if (!Objects.equals(value, expected)) {
                return false;
            }
            // An equal update succeeds without notifying anyone. For example, setValue(3) on a
            // cell holding 3 runs no observers.
            if (Objects.equals(value, update)) {
                return true;
            }
            value = (T) update;
        }
        // Observers run only after the lock has been released.
        for (Runnable observer : GLOBAL_OBSERVERS) {
            observer.run();
        }
        return true;
    }

    /** MutableStateFlow's updateState: a null expected value sets unconditionally. */
    public boolean updateState(Object expected, Object update) {
        if (expected != null) {
            return compareAndSet(expected, update);
        }
        // Retries with a fresh read until no other writer has changed the value in between.
        while (!compareAndSet(getValue(), update)) {
        }
        return true;
    }

    /** Runs observer after a change of any cell (the composition's global write observer). */
    public static void observeAll(Runnable observer) {
        GLOBAL_OBSERVERS.addIfAbsent(observer);
    }
}

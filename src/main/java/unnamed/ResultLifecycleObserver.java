/*
 * Acts on three lifecycle events by editing the registry's maps directly; all other events are
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;

/**
 * Binds a result key's callback to a lifecycle: results reach it while started, a result that came
 * while stopped is handed over at the next start, and the key goes away with the lifecycle.
 */
public final class ResultLifecycleObserver implements LifecycleObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ResultLifecycleObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(Object owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            // Registering before draining the queues means results dispatched from now on go
            // straight to the callback.
            registry.keyToCallback.put(key, this);
            // The check uses containsKey rather than a null test, so a stored null result is still
            // delivered.
            if (registry.parsedPendingResults.containsKey(key)) {
                Object parsed = registry.parsedPendingResults.remove(key);
                callback.onResult(parsed);
            }
            // At most one of the two queues holds the key, because each dispatchResult clears the
            // other. A raw result is parsed here with this observer's contract; second is the
            // Intent and first is the result code.
            Pair<Integer, Intent> pending = registry.pendingResults.remove(key);
            if (pending != null) {
                callback.onResult(contract.parseResult(pending.second, pending.first));
            }
        } else if (event == LifecycleEvent.ON_STOP) {
            // Only the callback is removed; the request code stays, so a result that arrives while
            // stopped is queued for the next ON_START.
            registry.keyToCallback.remove(key);
        } else if (event == LifecycleEvent.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}

/*
 * Pairs a coroutine scope with a payload handler; handle passes payloads straight to the handler.
 */
package unnamed;

import java.util.function.Consumer;
import kotlinx.coroutines.CoroutineScope;

/** Handles batches of events: immediate payloads go to handler, deferred work runs in scope. */
public final class EventDispatcher {
    public final CoroutineScope scope;
    private final Consumer<Object> handler;

    public EventDispatcher(CoroutineScope scope, Consumer<Object> handler) {
        this.scope = scope;
        this.handler = handler;
    }

    /**
     * Runs the handler on the calling thread; the scope plays no part in this call.
     */
    public void handle(Object payload) {
        handler.accept(payload);
    }
}

package unnamed;

import java.util.function.Consumer;

/** Handles batches of events: immediate payloads go to handler, deferred work runs in scope. */
public final class EventDispatcher {
    public final TaskScope scope;
    private final Consumer<Object> handler;

    public EventDispatcher(TaskScope scope, Consumer<Object> handler) {
        this.scope = scope;
        this.handler = handler;
    }

    public void handle(Object payload) {
        handler.accept(payload);
    }
}

/*
 * Owns a fresh CompletableDeferred with no parent, which DeferredRequests.K completes later.
 */
package unnamed;

/** A request waiting for its result (a kotlinx CompletableDeferred). */
public final class DeferredRequest {
    public final kotlinx.coroutines.CompletableDeferred<Object> deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
}

/*
 * Static helper completing a request's deferred; a request already completed keeps its first
 * result.
 */
package unnamed;

/** Completing pending requests. */
public final class DeferredRequests {
    private DeferredRequests() {
    }

    /** Completes request with result. */
    public static void K(RequestResult result, DeferredRequest request) {
        request.deferred.complete(result);
    }
}

/*
 * Attaches a dispose handler to a timed scope's job. With onCancelling false, it runs only when
 * the job fully completes.
 */
package unnamed;

/** Registers a handler on the completion of a timed scope's job. */
public final class CompletionHandlers {
    private CompletionHandlers() {
    }

    public static void register(TimeoutScope scope, boolean invokeImmediately, DisposeOnDone handler) {
        scope.job.invokeOnCompletion(false, invokeImmediately, handler);
    }
}

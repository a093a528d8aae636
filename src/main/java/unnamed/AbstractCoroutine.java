/*
 * Lets callers complete kotlinx's AbstractCoroutine from a FailureResult.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx's AbstractCoroutine, started as a child of the context's job. */
public abstract class AbstractCoroutine extends kotlinx.coroutines.AbstractCoroutine<Object> {
    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        // initParentJob is always true, so the job in parentContext treats this coroutine as its
        // child.
        super(parentContext, true, active);
    }

    /** Completes this coroutine with the failure's exception. */
    public final void resumeWith(FailureResult failure) {
        resumeWith(kotlin.ResultKt.createFailure(failure.exception));
    }
}

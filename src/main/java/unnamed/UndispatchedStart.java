/*
 * Runs a suspend block straight on the caller's thread, with a completion continuation that
 * forwards to the TimeoutScope. A block that suspends finishes later through TimeoutScope.resume,
 * which resumes the caller. A block that returns or throws at once settles the scope with finish
 * instead, and its value or error goes straight back to the caller.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Starts a timed block on the current thread (kotlinx's startUndispatchedOrReturnIgnoreTimeout). */
public final class UndispatchedStart {
    private UndispatchedStart() {
    }

    /**
     * Returns the block's value when it ends without suspending, COROUTINE_SUSPENDED otherwise (the
     * scope then resumes the caller). A failure of the block is rethrown, except a timeout of this
     * scope when ignoreTimeout is set.
     */
    @SuppressWarnings("unchecked")
    public static Object startIgnoringTimeout(final TimeoutScope scope, boolean ignoreTimeout, Object receiver, Object block) {
        // The completion uses the scope's context, so the block runs under the scope's job and is
        // reached by the cancellation that run sends.
        kotlin.coroutines.Continuation completion = new kotlin.coroutines.Continuation() {
            @Override
            public CoroutineContext getContext() {
                return scope.context;
            }

            @Override
            public void resumeWith(Object result) {
                scope.resume(result);
            }
        };
        Object result;
        try {
            // A suspend lambda is called as a Function2 of its receiver and continuation; it runs
            // here without any dispatch.
            result = ((Function2<Object, Object, Object>) block).invoke(receiver, completion);
        } catch (Throwable error) {
            // Settling the scope before deciding lets the flag refuse a later resume, so the
            // caller is never resumed a second time.
            scope.finish(kotlin.ResultKt.createFailure(error));
            // Only this scope's own timeout is swallowed and turned into null; a timeout from an
            // enclosing scope has another source and is rethrown.
            if (ignoreTimeout && error instanceof TimeoutCancelledException && ((TimeoutCancelledException) error).source == scope) {
                return null;
            }
            throw CoreUtils.sneaky(error);
        }
        // COROUTINE_SUSPENDED means the block will end later through completion.resumeWith, so the
        // scope is left open here.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // The job is completed with the direct value before it is handed back.
        scope.finish(result);
        return result;
    }
}

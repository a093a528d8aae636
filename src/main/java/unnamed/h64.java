package unnamed;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * A suspend lambda (Kotlin's SuspendLambda): r(completion, value) makes a fresh instance for one
 * call, t(result) runs its body up to the next suspension. Resuming runs t on the context's
 * dispatcher and hands the outcome to the completion. Completions handed in by kotlinx are
 * adapted to Continuation, the type the bodies cast to.
 */
public abstract class h64 implements Continuation, jn1 {
    private final Continuation completion;

    public h64(int arity, Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation r(Continuation completion, Object value);

    public abstract Object t(Object result);

    /** Runs a fresh copy made for this receiver and completion; the merged lambdas override it per case. */
    @Override
    public Object g(Object receiver, Object completion) {
        return ((h64) r((Continuation) completion, receiver)).t(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return g(first, CoreUtils.continuationOf(second));
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        CoroutineContext context = getContext();
        Object interceptor = context.get(ContinuationInterceptor.Key);
        if (interceptor instanceof CoroutineDispatcher && ((CoroutineDispatcher) interceptor).isDispatchNeeded(context)) {
            ((CoroutineDispatcher) interceptor).dispatch(context, () -> step(result));
        } else {
            step(result);
        }
    }

    private void step(Object result) {
        Object outcome;
        try {
            outcome = t(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}

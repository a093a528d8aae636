/*
 * A two-argument suspend block that, when run, applies the stored value to the store for its part;
 * it never suspends and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** One part (1 or 2) of PhotoTaskContinuation label 3 as a launched block. */
public final class LaunchBlock extends SuspendLambda {
    private final SettingsStore store;
    private final SettingsValue value;
    private final int part;

    public LaunchBlock(SettingsStore store, SettingsValue value, Continuation continuation, int part) {
        super(2, continuation);
        this.store = store;
        this.value = value;
        this.part = part;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new LaunchBlock(store, value, completion, part);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        store.apply(value, part);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke runs on a fresh copy, so one instance can be launched again.
        return ((LaunchBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Converts the completion to Kotlin's type before passing it to the superclass, so subclasses
 * written against this code's Continuation can chain with Kotlin suspend calls.
 */
package unnamed;

/** Kotlin's ContinuationImpl: the saved state of one suspend function call. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    public ContinuationImpl(Continuation completion) {
        super(CoreUtils.toKotlin(completion));
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}

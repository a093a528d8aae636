/*
 * Maps the short hook names onto named ones: r calls create, t calls invokeSuspend and g calls
 * invoke. Those three are final, so subclasses override only the named versions.
 */
package unnamed;

/** h64 under its plain names: create(completion, value), invokeSuspend and invoke. */
public abstract class SuspendLambda extends h64 {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);

    @Override
    public abstract Object invoke(Object first, Object second);

    @Override
    public final Continuation r(Continuation completion, Object value) {
        // The argument order follows r, with completion first, as create declares.
        return create(completion, value);
    }

    @Override
    public final Object t(Object result) {
        return invokeSuspend(result);
    }

    @Override
    public final Object g(Object first, Object second) {
        return invoke(first, second);
    }
}

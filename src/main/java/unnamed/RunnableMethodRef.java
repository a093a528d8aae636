/*
 * Adapts a Runnable receiver to the ValueProvider interface and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** A bound reference to Runnable.run as a no-argument function. */
public final class RunnableMethodRef extends FunctionReference implements ValueProvider {
    public final int kind;

    public RunnableMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The arguments are reordered for the superclass, with flags passed before owner and
        // receiver.
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public Object get() {
        ((Runnable) receiver).run();
        return Unit.INSTANCE;
    }
}

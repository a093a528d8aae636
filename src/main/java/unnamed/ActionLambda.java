/*
 * Adapts a ValueProvider to a one-argument callback: invoke ignores its scope argument, calls get
 * for its side effect, discards the value and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** Kind 2: a keyboard action (Done) that runs the provider. */
public final class ActionLambda implements Callback {
    public final int kind;
    public final ValueProvider action;

    public ActionLambda(int kind, ValueProvider action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object scope) {
        this.action.get();
        return Unit.INSTANCE;
    }
}

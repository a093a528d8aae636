/*
 * Callback adapter that passes the new text on to onValueChange and always returns Unit, whatever
 * the inner callback returns.
 */
package unnamed;

import kotlin.Unit;

/** Kind 0: a text field's new text handed to the callback. */
public final class ValueChangeLambda implements Callback {
    public final int kind;
    public final Callback onValueChange;

    public ValueChangeLambda(int kind, Callback onValueChange) {
        this.kind = kind;
        this.onValueChange = onValueChange;
    }

    @Override
    public Object invoke(Object text) {
        // The inner callback's return value is discarded.
        this.onValueChange.invoke(text);
        return Unit.INSTANCE;
    }
}

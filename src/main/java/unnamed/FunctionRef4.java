/*
 * Lets a ScreenViewModel method be called as a four-argument Kotlin function on a bound receiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The bound reference ScreenViewModel::updateTextOverlay(id, text, x, y). */
public final class FunctionRef4 extends BoundReference implements Function4 {
    public FunctionRef4(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public Object invoke(Object id, Object text, Object x, Object y) {
        ((ScreenViewModel) receiver).updateTextOverlay((String) id, (String) text, (Float) x, (Float) y);
        return Unit.INSTANCE;
    }
}

/*
 * A composable content lambda that draws nothing. For every kind, invoke ignores its composer and
 * flags and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** A composable singleton lambda of MediaUtils (kind picks it); it emits nothing. */
public final class ShiftGenerator implements ContentFunction {
    public final int kind;

    public ShiftGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}

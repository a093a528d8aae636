/*
 * Writes the low 32 bits of a packed Long size into the int state on each call.
 */
package unnamed;

import kotlin.Unit;

/** Kind 23: on a size change (packed width high, height low), the height goes into the int state. */
public final class SwitchLambda implements Callback {
    public final int kind;
    public final IntStateHolder state;

    public SwitchLambda(int kind, IntStateHolder state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object size) {
        // The mask keeps the low half. For example, width 100 and height 50 packed as (100L << 32)
        // | 50 stores 50.
        this.state.setIntValue((int) ((Long) size & 0xffffffffL));
        return Unit.INSTANCE;
    }
}

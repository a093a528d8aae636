/*
 * Turns an offset calculation into a value provider. The constraints and the two offsets are fixed
 * at construction, but the calculator and the layout direction are read from layout on each call.
 * So repeated calls can store different values.
 */
package unnamed;

import kotlin.Unit;

/**
 * Each get call recalculates the offset and writes it into target. The return value is only
 * Unit.
 */
public final class OffsetWriter implements ValueProvider {
    public final LongHolder target;
    public final LayoutOwner layout;
    public final Constraints constraints;
    public final long startOffset;
    public final long endOffset;

    public OffsetWriter(LongHolder target, LayoutOwner layout, Constraints constraints,
                        long startOffset, long endOffset) {
        this.target = target;
        this.layout = layout;
        this.constraints = constraints;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object get() {
        long offset = layout.offsetCalculator.calculate(constraints, startOffset, layout.layoutDirection, endOffset);
        target.value = offset;
        return Unit.INSTANCE;
    }
}

/*
 * state points at the current record, and callers may replace it.
 */
package unnamed;

/** A snapshot state list: its first state record. */
public final class SlotTableHolder {
    public SlotState state;

    public SlotTableHolder(SlotState state) {
        this.state = state;
    }
}

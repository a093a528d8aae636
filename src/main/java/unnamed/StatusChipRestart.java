/*
 * Captures the arguments of drawStatusChip so that invoke can redraw the chip later.
 */
package unnamed;

import kotlin.Unit;

/** Runs DropStatusView.drawStatusChip again with the same arguments. */
public final class StatusChipRestart implements ContentFunction {
    public final String label;
    public final String subLabel;
    public final boolean enabled;
    public final ValueProvider action;
    public final int changed;
    public final int defaults;

    public StatusChipRestart(String label, String subLabel, boolean enabled, ValueProvider action, int changed, int defaults) {
        this.label = label;
        this.subLabel = subLabel;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Replays the stored values on the composer passed in. changed gets bit 0 set, so 6
        // becomes 7, while defaults passes through as is.
        DropStatusView.drawStatusChip(this.label, this.subLabel, this.enabled, this.action, (Composer) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of drawStatusText so that invoke can redraw the status text later.
 */
package unnamed;

import kotlin.Unit;

/** Runs DropStatusView.drawStatusText again with the same arguments. */
public final class StatusTextRestart implements ContentFunction {
    public final String text;
    public final boolean encrypted;
    public final boolean underline;
    public final int changed;
    public final int defaults;

    public StatusTextRestart(String text, boolean encrypted, boolean underline, int changed, int defaults) {
        this.text = text;
        this.encrypted = encrypted;
        this.underline = underline;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Replays the stored values on the given composer with bit 0 of changed set, so 4 becomes
        // 5; defaults passes through unchanged.
        DropStatusView.drawStatusText(this.text, this.encrypted, this.underline, (Composer) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}

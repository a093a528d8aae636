/*
 * A ContentFunction closing over one drawDropItem call's arguments, so the same call can be
 * replayed against whichever composer invoke receives.
 */
package unnamed;

import java.time.Instant;
import java.util.List;
import kotlin.Unit;

/** Runs DropStatusView.drawDropItem again with the same arguments. */
public final class DropItemRestart implements ContentFunction {
    public final DropItem item;
    public final String senderName;
    public final Instant now;
    public final ValueProvider onOpen;
    public final Modifier modifier;
    public final int dropCount;
    public final List arrivalTimes;
    public final int changed;

    public DropItemRestart(DropItem item, String senderName, Instant now, ValueProvider onOpen, Modifier modifier, int dropCount,
            List arrivalTimes, int changed) {
        this.item = item;
        this.senderName = senderName;
        this.now = now;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.dropCount = dropCount;
        this.arrivalTimes = arrivalTimes;
        this.changed = changed;
    }

    /**
     * composer arrives as Object and is cast to Composer; anything else throws ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object force) {
        // ORs bit 0 into the stored changed flags on every replay; the stored field itself stays
        // as constructed.
        DropStatusView.drawDropItem(this.item, this.senderName, this.now, this.onOpen, this.modifier, this.dropCount,
                this.arrivalTimes, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}

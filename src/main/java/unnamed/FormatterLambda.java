/*
 * A function object that formats an Instant with DropStatusView.formatTime. Any other argument
 * fails the cast.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.functions.Function1;

/** Kind 6: an arrival time as "HH:mm". */
public final class FormatterLambda implements Function1<Object, Object> {
    public final int kind;

    public FormatterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object time) {
        return DropStatusView.formatTime((Instant) time);
    }
}

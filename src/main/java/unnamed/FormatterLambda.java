package unnamed;

import java.time.Instant;

/** Kind 6: an arrival time as "HH:mm". */
public final class FormatterLambda implements UnaryFunction {
    public final int kind;

    public FormatterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object time) {
        return DropStatusView.formatTime((Instant) time);
    }
}

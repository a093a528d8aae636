package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Takes each value of the flow n0.a, in the scope given. */
public abstract class ub {
    public final Source n0;

    public ub(Flow values) {
        this.n0 = new Source(values);
    }

    public abstract void accept(Object value, CoroutineScope scope);

    /** Holds the flow. */
    public static final class Source {
        public final Flow a;

        Source(Flow a) {
            this.a = a;
        }
    }
}

/*
 * A base class for consumers of one Flow. The constructor wraps the flow in a Source at n0, and
 * subclasses implement accept for each value and its scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Takes each value of the flow n0.a, in the scope given. */
public abstract class FlowConsumer {
    public final Source n0;

    public FlowConsumer(Flow values) {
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

/*
 * Immutable holder for one CoroutineContext, fixed at construction and never replaced.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context a dispatched block belongs to. */
public final class DispatchContext {
    public final CoroutineContext context;

    public DispatchContext(CoroutineContext context) {
        this.context = context;
    }
}

/*
 * dispatch is final and only forwards to P.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher under its shrunk name: P dispatches a block. */
public abstract class BlockDispatcher extends CoroutineDispatcher {
    public abstract void P(DispatchContext context, Runnable block);

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // A new DispatchContext wraps the context on every dispatch.
        P(new DispatchContext(context), block);
    }
}

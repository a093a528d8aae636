/*
 * getDispatchContext tells callers which context send must run on.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A connected input session: edits are sent to it on its dispatch context. */
public interface SessionClient {
    CoroutineContext getDispatchContext();

    void send(RangeEdit edit);
}

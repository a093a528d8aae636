package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context a dispatched block belongs to. */
public final class mn0 {
    public final CoroutineContext context;

    public mn0(CoroutineContext context) {
        this.context = context;
    }
}

package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher under its shrunk name: P dispatches a block. */
public abstract class pn0 extends CoroutineDispatcher {
    public abstract void P(mn0 context, Runnable block);

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        P(new mn0(context), block);
    }
}

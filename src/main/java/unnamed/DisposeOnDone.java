/*
 * A Kotlin completion callback that disposes its handle whatever the cause, null or a failure, and
 * then returns Unit.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** A completion handler that disposes a handle (kotlinx's DisposeOnCompletion). */
public final class DisposeOnDone implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    private final DisposableHandle handle;

    public DisposeOnDone(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public kotlin.Unit invoke(Throwable cause) {
        handle.dispose();
        return kotlin.Unit.INSTANCE;
    }
}

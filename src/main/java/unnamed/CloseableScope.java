/*
 * A coroutine scope whose context is a supervisor job plus a dispatcher that posts to the main
 * looper. Closing the scope cancels that job and, with it, every coroutine started in the scope.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/** A view model's scope (viewModelScope): main-thread by default, cancelled when the model is cleared. */
public final class CloseableScope implements CoroutineScope, Closeable {
    /**
     * The supervisor job keeps one failing child from cancelling its siblings.
     */
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null)
            .plus(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post));

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void close() {
        JobKt.cancel(context, null);
    }
}

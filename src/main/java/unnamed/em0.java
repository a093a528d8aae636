package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation under its shrunk name. It mirrors kotlin.coroutines.Continuation without
 * extending it, so Kotlin classes can implement it; CoreUtils converts between the two.
 */
public interface em0 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}

/*
 * Declares a continuation's context and resume method as its own type, which CoreUtils converts to
 * and from Kotlin's.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation of this code. It mirrors kotlin.coroutines.Continuation without extending it, so
 * Kotlin classes can implement it; CoreUtils converts between the two.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}

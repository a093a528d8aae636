/*
 * Wraps one coroutine dispatcher in a final field; only classes in this package can construct it.
 */
package unnamed;

/** A coroutine dispatcher under the name ScreenContent gives it. */
public final class TaskDispatcher {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    TaskDispatcher(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}

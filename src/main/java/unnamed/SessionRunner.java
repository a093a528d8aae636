/*
 * Starts a session, then holds the calling coroutine until it is cancelled.
 */
package unnamed;

/** Running a session until cancelled. */
public final class SessionRunner {
    private SessionRunner() {
    }

    /** Starts session with request, then suspends until cancelled; never returns normally. */
    public static Object a(RequestSession session, SessionRequest request, Continuation continuation) {
        // Start comes first, so it runs even when the coroutine is already cancelled.
        session.start(request);
        return kotlinx.coroutines.DelayKt.awaitCancellation(CoreUtils.toKotlin(continuation));
    }
}

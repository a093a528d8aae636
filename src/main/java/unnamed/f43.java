package unnamed;

/** Running a session until cancelled. */
public final class f43 {
    private f43() {
    }

    /** Starts session with request, then suspends until cancelled; never returns normally. */
    public static Object a(h82 session, na request, Continuation continuation) {
        session.start(request);
        return kotlinx.coroutines.DelayKt.awaitCancellation(CoreUtils.toKotlin(continuation));
    }
}

/*
 * A two-argument coroutine body that sends one edit to one session client, with each run working
 * on a fresh copy.
 */
package unnamed;

import kotlin.Unit;

/** Sends an edit to its session (a suspend lambda; kind is kept for the copies r makes). */
public final class SessionTask extends h64 {
    public final SessionClient client;
    public final RangeEdit edit;
    public final int kind;

    public SessionTask(SessionClient client, RangeEdit edit, Continuation completion, int kind) {
        super(2, completion);
        this.client = client;
        this.edit = edit;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object completion) {
        // g copies this task through r and then runs t once with Unit. Note the swapped argument
        // order: completion goes first into r.
        return ((SessionTask) r((Continuation) completion, scope)).t(Unit.INSTANCE);
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        // The copy keeps client, edit and kind and ignores value, so only the completion differs.
        return new SessionTask(client, edit, completion, kind);
    }

    @Override
    public Object t(Object result) {
        ResultUtils.throwOnFailure(result);
        client.send(edit);
        return Unit.INSTANCE;
    }
}

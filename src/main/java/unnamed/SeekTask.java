/*
 * A resumable task that opens the menu described by target once it runs. r builds a fresh task
 * with the same fields bound to the given completion. t rethrows a failed result, calls
 * player.show(target) and finishes with Unit.
 */
package unnamed;

import kotlin.Unit;

/** Opens the text context menu at position through the active provider. */
public final class SeekTask extends h64 {
    public final PlaybackViewModel owner;
    public final long position;
    public final ThreadSafePlayer player;
    public final SeekTarget target;

    public SeekTask(PlaybackViewModel owner, long position, ThreadSafePlayer player, SeekTarget target, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.position = position;
        this.player = player;
        this.target = target;
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        return new SeekTask(owner, position, player, target, completion);
    }

    @Override
    public Object t(Object result) {
        ResultUtils.throwOnFailure(result);
        player.show(target);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps a clickable's press state: a set of pending key-press jobs, the current pointer press, the
 * host it is attached to and a focus flag. activate only sets the flag, and nothing here clears
 * it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A clickable node's press bookkeeping (Compose AbstractClickableNode): key presses in progress,
 * the pointer press, the host it is attached to and whether it shows focus.
 */
public final class PlayScreenController {
    public final FastSet pendingJobs = new FastSet();
    public final CoroutineScope scope;
    public Object host;
    public PendingJob currentJob;
    public boolean focused;

    public PlayScreenController(CoroutineScope scope) {
        this.scope = scope;
    }

    public void activate() {
        focused = true;
    }

    public CoroutineScope scope() {
        return scope;
    }
}

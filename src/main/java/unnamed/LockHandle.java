/*
 * Holds one coroutine Mutex, created unlocked, which LockOps.acquire locks and unlocks.
 */
package unnamed;

/** A lock that suspends its waiters (a kotlinx Mutex). */
public final class LockHandle {
    public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
}

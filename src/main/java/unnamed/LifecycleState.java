/*
 * Declaration order is the order compareTo and isAtLeast use, e.g. RESUMED.isAtLeast(STARTED) is
 * true.
 */
package unnamed;

/** The states of a lifecycle, in order (Lifecycle.State). */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public final boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}

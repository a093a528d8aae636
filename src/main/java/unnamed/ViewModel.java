/*
 * Base class whose clear runs onCleared at most once; subclasses override onCleared to release
 * what they hold.
 */
package unnamed;

/** A model kept across activity recreation in a ModelStore, cleared once when its store is. */
public abstract class ViewModel {
    private boolean cleared;

    /** Releases what the model holds; runs once, when the store drops the model. */
    protected void onCleared() {
    }

    public final void clear() {
        // The flag makes clear idempotent: a second call skips onCleared.
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }
}

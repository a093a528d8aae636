/*
 * On ON_START the target's allowRestore flag is set and on ON_STOP it is cleared; other events
 * leave it. The target must be a SavedStateRestorer, and kind is stored but not read.
 */
package unnamed;

/** Lifecycle observers written as lambdas; kind 2: a saved-state registry allows saving while started. */
public final class LifecycleObserverLambda implements LifecycleObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(Object owner, LifecycleEvent event) {
        SavedStateRestorer restorer = (SavedStateRestorer) target;
        if (event == LifecycleEvent.ON_START) {
            restorer.allowRestore = true;
        } else if (event == LifecycleEvent.ON_STOP) {
            restorer.allowRestore = false;
        }
    }
}

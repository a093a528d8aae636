/*
 * One method, performRestore, with no arguments or result.
 */
package unnamed;

/** The saved-state registry as the view-model handle code sees it: performRestore runs the pending restore on the next recreation. */
public interface LifecycleOwner {
    void performRestore();
}

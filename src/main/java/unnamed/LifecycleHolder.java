/*
 * Gives access to the owner's lifecycle registry.
 */
package unnamed;

/** Has a lifecycle (LifecycleOwner). */
public interface LifecycleHolder {
    LifecycleRegistry getLifecycle();
}

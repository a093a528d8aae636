/*
 * One shared TaskDispatcher wrapping kotlinx's Default dispatcher, created when the class loads.
 */
package unnamed;

/** Dispatchers.Default. */
public final class DispatcherPool {
    public static final TaskDispatcher shared = new TaskDispatcher(kotlinx.coroutines.Dispatchers.getDefault());
}

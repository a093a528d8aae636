/*
 * standard holds one shared IoScheduler context in a constant.
 */
package unnamed;

/** The context ScreenContent launches its view-model tasks with: the IO dispatcher. */
public final class TaskContexts {
    public static final kotlin.coroutines.CoroutineContext standard = IoScheduler.INSTANCE;
}

package unnamed;

/** The context a coroutine runs in. */
public interface ContextElements extends kotlin.coroutines.CoroutineContext {
}

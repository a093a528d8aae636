package unnamed;

/** Kotlin's CoroutineContext under its plain name in MediaUtils. */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}

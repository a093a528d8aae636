package unnamed;

/** A coroutine scope; o() is its context. */
public interface wn0 extends kotlinx.coroutines.CoroutineScope {
    default kotlin.coroutines.CoroutineContext o() {
        return getCoroutineContext();
    }
}

package unnamed;

/** A coroutine scope as the merged suspend lambdas receive it (every TaskScope, e.g. CoreUtils.adaptScope's, is one). */
public interface Scope extends wn0 {
}

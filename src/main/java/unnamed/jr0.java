package unnamed;

/** Scope checks. */
public final class jr0 {
    private jr0() {
    }

    /** Whether the scope's job is still active. */
    public static boolean D(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }
}

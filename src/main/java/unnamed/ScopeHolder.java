package unnamed;

/** Holds the scope a ScopedBase works in. */
public interface ScopeHolder {
}

/*
 * Stores its ScopeHolder once, at construction, for subclasses to read.
 */
package unnamed;

/** Base of objects that belong to a scope holder. */
public abstract class ScopedBase {
    public final ScopeHolder holder;

    public ScopedBase(ScopeHolder holder) {
        this.holder = holder;
    }
}

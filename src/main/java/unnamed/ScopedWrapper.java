/*
 * Final subclass that only forwards its ScopeHolder to ScopedBase's constructor.
 */
package unnamed;

public final class ScopedWrapper extends ScopedBase {
    public ScopedWrapper(ScopeHolder holder) {
        super(holder);
    }
}

/*
 * Provider that only holds the PropertyDelegate given at construction.
 */
package unnamed;

public final class DelegatingHolder implements Provider {
    public final PropertyDelegate delegate;

    public DelegatingHolder(PropertyDelegate delegate) {
        this.delegate = delegate;
    }
}

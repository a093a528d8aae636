/*
 * Exposes a single shared DefaultSpec; the private constructor allows no other instances.
 */
package unnamed;

/** A default specification; DEFAULT is the shared instance. */
public final class DefaultSpec {
    public static final DefaultSpec DEFAULT = new DefaultSpec();

    private DefaultSpec() {
    }
}

/*
 * A stateless Callback singleton whose invoke returns its argument unchanged, so null yields null.
 */
package unnamed;

/** The default provider: hands back what it is given. */
public final class DefaultProvider implements Callback {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    private DefaultProvider() {
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}

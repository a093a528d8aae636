/*
 * Holds one shared KeyMapping instance; the private constructor prevents any other instance.
 */
package unnamed;

/** The platform's default key mapping. */
public final class DefaultKeyMaps {
    public static final KeyMapping DEFAULT = new KeyMapping();

    private DefaultKeyMaps() {
    }
}

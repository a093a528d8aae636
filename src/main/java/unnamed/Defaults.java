/*
 * Exposes a single shared constant, defaultValue, equal to DefaultSpec.DEFAULT.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultSpec defaultValue = DefaultSpec.DEFAULT;
}

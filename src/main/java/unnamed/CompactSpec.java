/*
 * Immutable holder of a width, a height and an enabled flag; DEFAULT is 0 by 0 and disabled.
 */
package unnamed;

public final class CompactSpec {
    public static final CompactSpec DEFAULT = new CompactSpec(0, 0, false);
    public final boolean enabled;
    public final int width;
    public final int height;

    public CompactSpec(int width, int height, boolean enabled) {
        this.enabled = enabled;
        this.width = width;
        this.height = height;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs, so the
     * boolean's position picks the overload.
     */
    public CompactSpec(int width, boolean enabled, int height) {
        this.width = width;
        this.enabled = enabled;
        this.height = height;
    }
}

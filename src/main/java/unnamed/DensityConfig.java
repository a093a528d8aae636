/*
 * A stateless TextBuilderContext with one shared NONE instance; no other instance can be
 * constructed.
 */
package unnamed;

/** A text field's visual transformation; NONE shows the text as it is. */
public final class DensityConfig implements TextBuilderContext {
    public static final DensityConfig NONE = new DensityConfig();

    private DensityConfig() {
    }
}

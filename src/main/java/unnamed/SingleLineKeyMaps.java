/*
 * BINDINGS is built once from DefaultKeyMaps.DEFAULT and shared as a constant.
 */
package unnamed;

/** The single-line field's key mapping, over the default one. */
public final class SingleLineKeyMaps {
    public static final KeyBindings BINDINGS = new KeyBindings(DefaultKeyMaps.DEFAULT);

    private SingleLineKeyMaps() {
    }
}

/*
 * Declares the palette composition local, constructed with ColorPalette.DARK as its default value.
 */
package unnamed;

/** The theme's composition locals. */
public final class ThemeLocals {
    public static final CompositionLocal palette = new CompositionLocal(ColorPalette.DARK);
}

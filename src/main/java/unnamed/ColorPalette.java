/*
 * Defines the app's colours, and finds the current palette through the composer's theme local.
 */
package unnamed;

/** The app's colours, as Compose colour longs (ARGB in the high 32 bits). */
public final class ColorPalette {
    /**
     * The int literals are sign-extended when widened to long, but the constructor's shift pushes
     * those bits out: 0xFF101418 becomes 0xFF10141800000000.
     */
    public static final ColorPalette DARK = new ColorPalette(0xFF101418, 0xFF1E252C, 0xFFECEFF1, 0xFF9AA5B1, 0xFF4FC3F7, 0xFF0B1A24, 0xFFEF5350);

    public final long backdrop;
    public final long surface;
    public final long text;
    public final long muted;
    public final long accent;
    public final long onAccent;
    public final long error;

    ColorPalette(long backdrop, long surface, long text, long muted, long accent, long onAccent, long error) {
        this.backdrop = backdrop << 32;
        this.surface = surface << 32;
        this.text = text << 32;
        this.muted = muted << 32;
        this.accent = accent << 32;
        this.onAccent = onAccent << 32;
        this.error = error << 32;
    }

    /**
     * The local's value is cast to a palette, so a provider of another type fails here with a
     * ClassCastException.
     */
    public static ColorPalette of(Composer composer) {
        return (ColorPalette) composer.consume(ThemeLocals.palette);
    }
}

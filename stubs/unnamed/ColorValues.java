package unnamed;

/**
 * Stand-in for Compose graphics' Color helpers: a colour is a long with the ARGB int in its high
 * 32 bits (as ColorPalette keeps them).
 */
public final class ColorValues {
    public static final long FOREGROUND = colorOf(0xFFFFFFFFL);
    public static final long OVERLAY = colorOf(0xFF000000L);
    /** The debug layout-bounds colour (red) and its paint style (1 = stroke). */
    public static final long BOUNDS = colorOf(0xFFFF0000L);
    public static final int STYLE = 1;

    private ColorValues() {
    }

    public static long colorOf(long argb) {
        return argb << 32;
    }

    /** color with its alpha replaced: 0.58 gives alpha 148. */
    public static long withAlpha(float alpha, long color) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (color & 0x00FFFFFF_00000000L) | (a << 56);
    }

    /** As an Android ARGB int. */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }
}

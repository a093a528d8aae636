/*
 * Holds one int of flags for a drawn emoji, fixed at construction.
 */
package unnamed;

/** An emoji the font draws (TypefaceEmojiRasterizer); flag 4 asks for the system's own rendering. */
public final class GlyphInfo implements MatchState {
    public final int flags;

    public GlyphInfo(int flags) {
        this.flags = flags;
    }
}

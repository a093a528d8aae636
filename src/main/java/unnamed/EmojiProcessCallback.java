/*
 * Same shape as EmojiHandler, but each match arrives with a MatchState instead of a GlyphInfo.
 */
package unnamed;

/** Called for each emoji found in a text (emoji2). */
public interface EmojiProcessCallback {
    /** Handles the emoji from start to end; false stops the scan. */
    boolean matches(CharSequence text, int start, int end, MatchState glyph);

    Object getResult();
}

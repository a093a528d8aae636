/*
 * Callback interface whose getResult hands back whatever the handler built from its matches.
 */
package unnamed;

/** Told of each emoji found while a text is processed (emoji2's EmojiProcessCallback). */
public interface EmojiHandler {
    /** Handles the emoji from start to end; false stops the scan. */
    boolean handleMatch(CharSequence text, int start, int end, GlyphInfo glyph);

    Object getResult();
}

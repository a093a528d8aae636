package unnamed;

/** Called for each emoji found in a text (emoji2's EmojiProcessCallback). */
public interface Matcher2 {
    /** Handles the emoji from start to end; false stops the scan. */
    boolean matches(CharSequence text, int start, int end, MatchState glyph);

    Object getResult();
}

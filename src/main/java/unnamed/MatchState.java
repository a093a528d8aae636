package unnamed;

/** The emoji glyph an EmojiProcessCallback is given. */
public interface MatchState {
}

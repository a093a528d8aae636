package unnamed;

/** The emoji glyph a Matcher2 is given. */
public interface MatchState {
}

package unnamed;

/** Part of a recording SessionState. */
public interface EncoderHandle {
}

/*
 * Reads ahead without consuming input; resetPeekPosition undoes those peeks.
 */
package unnamed;

/** Media3's ExtractorInput as far as peeking goes. */
public interface PeekableInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void resetPeekPosition();
}

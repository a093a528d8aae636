/*
 * Reads and peeks bytes of an extractor's input. The peek position runs ahead of the read
 * position, and the two move separately. getLength and getPosition report the input's size and its
 * current read offset.
 */
package unnamed;

/**
 * Input of an extractor: read moves the position; peeks look ahead of it without moving it.
 * At an unexpected end of input the calls throw EOFException.
 */
public interface ExtractorInput {
    long getLength();

    long getPosition();

    int read(byte[] target, int offset, int length);

    /** false when the input ended before any byte and allowEndOfInput is set. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] target, int offset, int length);

    boolean advancePeekPosition(int length, boolean allowEndOfInput);

    void advancePeekPosition(int length);

    void resetPeekPosition();
}

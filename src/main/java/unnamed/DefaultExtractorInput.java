/*
 * Reads and peeks a byte array held in memory. position marks the bytes consumed by read;
 * peekBufferPosition is how far peeking has run ahead of it, and every peek is checked against the
 * array's length.
 */
package unnamed;

import java.io.EOFException;

/** An ExtractorInput over bytes in memory; peekBufferPosition counts the peeked bytes. */
public class DefaultExtractorInput implements ExtractorInput {
    public final byte[] data;
    public long position;
    public int peekBufferPosition;

    public DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int available = (int) (data.length - position);
        if (available <= 0) {
            return -1;
        }
        int count = Math.min(length, available);
        System.arraycopy(data, (int) position, target, offset, count);
        position += count;
        // Reading consumes bytes that were peeked, so the peek lead shrinks by the count read but
        // never below zero.
        peekBufferPosition = Math.max(0, peekBufferPosition - count);
        return count;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // The peek position was already advanced, so the copy starts length bytes before it: with
        // position 10, an earlier lead of 4 and length 4, the lead becomes 8 and bytes 14 to 17
        // are copied.
        System.arraycopy(data, (int) position + peekBufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        long peekPosition = position + peekBufferPosition;
        if (peekPosition + length > data.length) {
            // Only a peek that starts exactly at the end may return false, and only when allowed;
            // one that begins inside the data and runs past it throws EOFException.
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw CoreUtils.sneaky(new EOFException());
        }
        peekBufferPosition += length;
        return true;
    }

    @Override
    public void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    @Override
    public void resetPeekPosition() {
        peekBufferPosition = 0;
    }
}

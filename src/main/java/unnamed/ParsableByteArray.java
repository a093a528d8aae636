/*
 * Reads big-endian unsigned values from a byte array, moving position forward. The reads and skips
 * do not compare position with limit, so callers check bytesLeft first. Reading past the array's
 * end throws.
 */
package unnamed;

/** Bytes read from a position up to a limit (Media3's ParsableByteArray). */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates left to right, so the first byte read is the high one; for example, 0x12
        // then 0x34 gives 0x1234.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        // For example, 01 02 03 gives 0x010203, which is 66051.
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // A first byte of 0x80 or above gives a negative int.
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    /** Four bytes of 7 bits each (ID3 sizes). */
    public int readSynchSafeInt() {
        // Each byte is shifted by a further 7 bits; for example, 00 00 02 01 gives (2 << 7) | 1 =
        // 257.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }
}

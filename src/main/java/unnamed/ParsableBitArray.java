/*
 * Reads bits from a byte array, most significant bit first, up to limit bytes, tracking a byte
 * position and a bit within that byte. Moves go through setPosition, skipBytes or byteAlign, which
 * call check so the position never lies past limit. readBits tests its count against bitsLeft
 * before it reads anything.
 */
package unnamed;

/** Bits of a byte array read from a bit position (Media3's ParsableBitArray): byteOffset and bitOffset (0..7) mark it. */
public class ParsableBitArray {
    public byte[] data;
    public int limit;
    public int byteOffset;
    public int bitOffset;

    public ParsableBitArray(int limit, byte[] data) {
        reset(limit, data);
    }

    /**
     * Restarts reading at bit 0 of the new array; limit is the count of valid bytes in it.
     */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.byteOffset = 0;
        this.bitOffset = 0;
    }

    public int bitsLeft() {
        // For example, limit 4, byteOffset 1 and bitOffset 3 leave (4 - 1) * 8 - 3 = 21 bits.
        return (limit - byteOffset) * 8 - bitOffset;
    }

    public void setPosition(int bitPosition) {
        // For example, bit position 19 gives byte 2, bit 3.
        byteOffset = bitPosition / 8;
        bitOffset = bitPosition - byteOffset * 8;
        check();
    }

    public void skipBits(int count) {
        // The count is added to the absolute bit position, so the move may cross byte boundaries.
        setPosition(byteOffset * 8 + bitOffset + count);
    }

    public void skipBytes(int count) {
        if (bitOffset != 0) {
            throw new IllegalStateException("Nicht an einer Bytegrenze.");
        }
        byteOffset += count;
        check();
    }

    /**
     * Moves to the start of the next byte unless already there; for example, byte 2 bit 5 becomes
     * byte 3 bit 0.
     */
    public void byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
            check();
        }
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public int readBits(int count) {
        // At most 32 bits fit the int. Reading exactly 32 can set the sign bit, and a count of 0
        // returns 0.
        if (count > 32 || count > bitsLeft()) {
            throw new IllegalStateException("Zu wenige Bits: " + count);
        }
        int value = 0;
        for (int i = 0; i < count; i++) {
            // Takes the bit at bitOffset counting from the top of the byte; bitOffset 0 reads the
            // 0x80 bit.
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            // Passing the end of a byte moves to the top bit of the next byte.
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    private void check() {
        // A position exactly at limit is allowed only with bitOffset 0, which means everything has
        // been read.
        if (byteOffset < 0 || byteOffset > limit || (byteOffset == limit && bitOffset != 0)) {
            throw new IllegalStateException("Position außerhalb der Daten.");
        }
    }
}

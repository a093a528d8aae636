/*
 * Every byte becomes two hex digits, whatever value kind holds; %x formats a negative byte as its
 * unsigned value, so -1 gives "ff".
 */
package unnamed;

/** The byte-to-text transform given to ByteArrays.joinToString; kind 28 writes two lowercase hex digits. */
public final class ByteFormatter {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    public CharSequence invoke(byte value) {
        return String.format("%02x", value);
    }
}

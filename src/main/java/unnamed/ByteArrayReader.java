package unnamed;

/** ParsableByteArray under the name MediaUtils' DTS check uses. */
public final class ByteArrayReader extends ParsableByteArray {
    public ByteArrayReader(int size) {
        super(size);
    }
}
